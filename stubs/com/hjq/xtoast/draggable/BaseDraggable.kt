// Stands in for XToast's BaseDraggable (com.github.getActivity:XToast, JitPack, not served): a
// touch handler attached to the shown window's content.
package com.hjq.xtoast.draggable

import android.view.View
import com.hjq.xtoast.XToast

abstract class BaseDraggable : View.OnTouchListener {
    var xToast: XToast<*>? = null
        private set

    open fun attach(toast: XToast<*>) {
        xToast = toast
        toast.contentView?.setOnTouchListener(this)
    }
}
