/*
 * Builds a dialog from one layout resource. Each ABuilder setter returns the builder, so calls
 * chain, and build hands the builder to the private constructor. Its init inflates the layout,
 * applies the cancel rules, a transparent window background, the gravity and optional dimming. It
 * then passes the dialog and its view to the callback.
 */
package com.galbedex.widget.dialog.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog showing one layout, configured through [ABuilder].
 */
class ADialog private constructor(private val builder: ABuilder) : AppCompatDialog(builder.context) {

    init {
        val view = layoutInflater.inflate(builder.layout, null)
        setContentView(view)
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(builder.gravity)
            // Dimming stays on by default; only maskDark set to false clears the dim-behind flag.
            if (!builder.maskDark) clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The callback runs inside the constructor, before build returns and before the dialog is
        // shown.
        builder.callback?.invoke(this, view)
    }

    class ABuilder {
        /**
         * This must be set through with before build, because the dialog's superclass constructor
         * reads it first.
         */
        lateinit var context: Context
        var layout = 0
        var maskDark = true
        var gravity = 0
        var cancelable = true
        var cancelOnTouchOutside = true
        var callback: ((ADialog, View) -> Unit)? = null

        fun with(context: Context) = apply { this.context = context }
        fun setD_Layout(layout: Int) = apply { this.layout = layout }
        fun setMaskDark(dark: Boolean) = apply { maskDark = dark }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setCancelable(cancelable: Boolean, touchOutside: Boolean) = apply {
            this.cancelable = cancelable
            cancelOnTouchOutside = touchOutside
        }

        /** Called once with the dialog and its content view after the layout is set. */
        fun setOnDialogCallback(callback: (ADialog, View) -> Unit) = apply { this.callback = callback }
        fun build() = ADialog(this)
    }
}
