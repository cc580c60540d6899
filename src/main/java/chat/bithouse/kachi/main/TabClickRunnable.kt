/*
 * Handles a posted tab click by logging top_tab_click with the tab name. It treats the click as a
 * reselect only when this tab and fragment are already current and the fragment is added.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.dynamic.DynamicContainerFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

/**
 * 点击tab的时候，双击最后会执行到这里
 */
internal class TabClickRunnable(
    private val tabIndex: Byte,
    private val fragment: BaseFragment,
    private val activity: MainActivity,
    private val tabName: String,
    private val callback: (() -> Unit)?
): Runnable {

    override fun run() {
        // This check runs first, so no event is logged for a finishing or destroyed activity.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        //顶部导航点击打点
        EventAgentWrapper.track("top_tab_click", "tab_name" to tabName)

        //第二次点击的值,和第一次是一致的，且显示的fragment不再改变时，就算是双击了
        if (activity.currentTab == tabIndex.toInt() && activity.currentFragment === fragment && fragment.isAdded) {
            fragment.onTabReselected()
            if (fragment is DynamicContainerFragment) {
                activity.mainVM?.requestDynamicFollowRedDot()
            }
            // The callback runs only on the reselect path; a click that changes tabs never invokes
            // it.
            callback?.invoke()
        }
    }
}
