package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.view.Gravity
import androidx.annotation.LayoutRes
import chat.bithouse.kachi.R

/**
 * A dialog of [getLayoutId] pinned to the bottom of the screen. The layout is set and
 * [initViews] runs in the base constructor, before subclass property initializers.
 */
abstract class BottomShowDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.BottomShowDialogStyle) :
    CustomBaseDialog(context, themeResId) {

    init {
        setContentView(getLayoutId())
        initViews()
        initWindow(context)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun initViews() {}

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun isBottomStyle(): Boolean = true
}
