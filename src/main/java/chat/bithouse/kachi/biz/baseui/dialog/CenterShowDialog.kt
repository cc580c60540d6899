/*
 * Centred dialog that can be cancelled by touching outside it. The constructor sets the layout
 * from getLayoutId, sets up the window, and then calls initViews, so subclasses build their views
 * inside the superclass constructor.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.view.Gravity
import androidx.annotation.LayoutRes
import chat.bithouse.kachi.R

/**
 * 居中显示自定义布局弹窗
 */
abstract class CenterShowDialog(context: Context) :
    CustomBaseDialog(context, R.style.CustomDialog) {

    /**
     * The order matters: the content view must be set before initViews looks up its views.
     */
    init {
        setContentView(getLayoutId())
        initWindow(context)
        initViews()
    }

    @LayoutRes
    open fun getLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    final override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    final override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    abstract fun initViews()
}
