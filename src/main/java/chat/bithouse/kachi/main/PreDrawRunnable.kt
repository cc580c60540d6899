/*
 * When run, posts a TabClickRunnable onto the mainFragmentId view, passing on the same tab index,
 * tab name, fragment, activity and callback. The tab-click handling therefore happens on a later
 * turn of that view's message queue, not during this call.
 */
package chat.bithouse.kachi.main

import android.view.View

import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment

internal class PreDrawRunnable(
    private val view: View,
    private val activity: MainActivity,
    private val tabName: String,
    private val tabIndex: Byte,
    private val fragment: BaseFragment,
    private val callback: (() -> Unit)?
) : Runnable {
    override fun run() {
        activity.binding.mainFragmentId.post(
            TabClickRunnable(
                tabIndex = tabIndex,
                fragment = fragment,
                activity = activity,
                tabName = tabName,
                callback = callback
            )
        )
    }
}
