/*
 * Click listener that drops repeat clicks on the same view within CLICK_INTERVAL_MS. Subclasses
 * put their handling in onSafeClick, which onClick calls only for clicks that pass the check. One
 * instance remembers a single last view id and time, so a click on a different view always passes
 * and resets the timer.
 */
package chat.bithouse.kachi.biz.base.utils

import android.os.SystemClock
import android.view.View

/**
 * Use this class by implements onSafeClick(View v).
 */
abstract class OnMultiClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var lastViewId = -1

    companion object {
        @JvmField
        val CLICK_INTERVAL_MS = 500
    }

    /**
     * Safe onclick.
     *
     * @param v the view.
     */
    abstract fun onSafeClick(v: View)

    override fun onClick(v: View) {
        val currentTimeMs = SystemClock.elapsedRealtime()
        val id = v.id
        if (lastViewId == id) {
            // Only accepted clicks update lastClickTime, so the window counts from the last click
            // that passed: clicks at 1000, 1400 and 1600 ms run, drop and run.
            if (
                0 <= currentTimeMs - lastClickTime
                && currentTimeMs - lastClickTime <= CLICK_INTERVAL_MS
            ) {
                return
            } else {
                lastClickTime = currentTimeMs
            }
        } else {
            lastViewId = id
            lastClickTime = currentTimeMs
        }
        onSafeClick(v)
    }
}
