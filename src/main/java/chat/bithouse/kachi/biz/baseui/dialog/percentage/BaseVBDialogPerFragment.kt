/*
 * Lays out a dialog window by screen fractions. applyWindowStyle pins it to the top, moves it down
 * by getTopMarginRatio of the screen height, and sizes it via getWidth and getHeight. It also dims
 * the background and makes the dialog cancelable by back or an outside touch. Subclasses tune
 * position, width share and animation through the open methods.
 */
package chat.bithouse.kachi.biz.baseui.dialog.percentage

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import unnamed.MiscUtils

abstract class BaseVBDialogPerFragment<T : ViewBinding> : BaseVBFDialogFragment<T>() {

    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        val params = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
        // For example, a 2400px-tall screen with the default 0.2 ratio puts the window's top at y
        // = 480.
        val screenHeight = resources.displayMetrics.heightPixels

        // 垂直位置 = 顶部间距
        params.y = (screenHeight * getTopMarginRatio()).toInt()
        params.width = getWidth()
        params.height = getHeight()
        params.gravity = Gravity.TOP
        params.windowAnimations = getAnimationStyle()
        params.dimAmount = 0.75f
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable())

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun getDimAmount(): Float = 0.75f

    /** A share of the screen width for the dialog, or 0 to keep getWidth's default. */
    open fun getWidthPercent(): Float = 0f

    /**
     * A 0.8 share on a 1080px-wide screen gives 864px, and any share not above 0 defers to the
     * parent's width.
     */
    override fun getWidth(): Int =
        if (getWidthPercent() > 0) (resources.displayMetrics.widthPixels * getWidthPercent()).toInt() else super.getWidth()

    /**
     * 上方留出比例的空间（可重写修改）
     */
    open fun getTopMarginRatio(): Float {
        return 0.2f
    }

    override fun getAnimationStyle(): Int {
        return 0
    }
}
