// Stands in for XToast (com.github.getActivity:XToast, JitPack, not served): a floating window
// that shows a content view through the WindowManager of its context: an activity's window, or
// with the application an overlay.
package com.hjq.xtoast

import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.hjq.xtoast.draggable.BaseDraggable

/**
 * Has no show duration and no animations, so a shown window stays until dismiss is called.
 */
open class XToast<X : XToast<X>>(var context: Context?) {
    var windowManager: WindowManager? = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    val windowParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    }
    var draggable: BaseDraggable? = null
    var isShow = false
        private set
    private val decorView = context?.let { FrameLayout(it) }

    var contentView: View?
        get() = decorView?.getChildAt(0)
        set(view) {
            decorView?.removeAllViews()
            decorView?.addView(view)
        }

    /**
     * Returns nothing here, while XToast's setters return the toast itself for chaining.
     */
    fun setGravity(gravity: Int) {
        windowParams.gravity = gravity
        if (isShow) update()
    }

    fun addClickListener(view: View?, listener: OnClickListener) {
        view?.setOnClickListener { listener.onClick(this, it) }
    }

    fun show() {
        if (isShow) return
        windowManager?.addView(decorView, windowParams)
        isShow = true
        draggable?.attach(this)
    }

    fun update() {
        if (isShow) windowManager?.updateViewLayout(decorView, windowParams)
    }

    fun dismiss() {
        if (!isShow) return
        windowManager?.removeViewImmediate(decorView)
        isShow = false
    }
}
