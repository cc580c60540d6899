package chat.bithouse.kachi.biz.baseui.viewcontroller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Controls a part of a screen from outside any view: holds the screen's context, which the host
 * may swap through [updateContext], and optionally a content view of its own.
 */
open class BaseViewController(var context: Context) {
    /** The view inflated by [setContentView], not attached to any parent. */
    var rootView: View? = null

    val activity: FragmentActivity? get() = context as? FragmentActivity

    val fragmentManager: FragmentManager? get() = activity?.supportFragmentManager

    open fun updateContext(context: Context) {
        this.context = context
    }

    fun setContentView(@LayoutRes layoutId: Int) {
        rootView = LayoutInflater.from(context).inflate(layoutId, null)
    }

    fun <T : View> findViewById(id: Int): T = rootView!!.findViewById(id)

    open fun onDestroy() {}
}
