package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import chat.bithouse.kachi.R

/**
 * Base of the app's plain dialogs: a full-width window on a transparent background, placed by
 * [getDialogGravity] and animated from the bottom when [isBottomStyle], else in the centre.
 * Subclasses receive their views' clicks through [onClick].
 */
open class CustomBaseDialog(context: Context?, themeResId: Int) : AppCompatDialog(context!!, themeResId),
    View.OnClickListener {

    open fun isCanceledOnTouchOutside(): Boolean = true

    open fun getDialogGravity(): Int = Gravity.CENTER

    open fun isBottomStyle(): Boolean = false

    open fun initWindow(context: Context) {
        setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        val window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(getDialogGravity())
        window.setWindowAnimations(if (isBottomStyle()) R.style.BottomDialogAnimation else R.style.CenterDialogAnimation)
    }

    /** Called when the dialog's window is attached, with the dialog's context. */
    open fun onAttach(context: Context) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttach(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onClick(v: View?) {}
}
