/*
 * Tracks bar visibility for a fragment and pushes it to a PreviewFragmentMedia found as the parent
 * fragment or the activity.
 */
package com.galbedex

import android.view.View

class BarManager(fragment: MediaBaseFragment) {

    var listener: BarVisibleChangedListener? = if (fragment.parentFragment is BarVisibleChangedListener) {
        fragment.parentFragment as BarVisibleChangedListener
    } else if (fragment.activity is BarVisibleChangedListener) {
        fragment.activity as BarVisibleChangedListener
    } else {
        null
    }

    @JvmField
    var visible: Boolean = true

    /**
     * Only switches llOrigin and leaves the visible flag untouched, unlike setVisible.
     */
    fun setBarVisible(visible: Boolean) {
        if (listener != null) {
            (listener as PreviewFragmentMedia).llOrigin.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setVisible(visible: Boolean) {
        if (listener != null) {
            (listener as PreviewFragmentMedia).setBarVisible(visible)
            this.visible = visible
        }
    }

    /**
     * Init runs after the property initializers, so listener is already resolved when the initial
     * true state is applied.
     */
    init {
        val newV = visible
        setVisible(newV)
    }
}
