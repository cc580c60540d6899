/*
 * Defers work until the main activity's fragment container is about to draw. When run, it adds a
 * one-shot pre-draw listener on that container, which wraps the tab, fragment, tag and action in a
 * PreDrawRunnable.
 */
package unnamed

import androidx.core.view.OneShotPreDrawListener
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.PreDrawRunnable

class TabPostDrawRunnable(
    tab: Int,
    val fragment: BaseFragment,
    val activity: MainActivity,
    val tag: String,
    val action: () -> Unit,
) : Runnable {
    /**
     * The tab index is narrowed to a byte, so values outside -128..127 wrap around.
     */
    val tab = tab.toByte()

    override fun run() {
        val fr = activity.binding.mainFragmentId
        OneShotPreDrawListener.add(
            fr,
            PreDrawRunnable(
                fr,
                activity,
                tag,
                tab,
                fragment,
                action,
            )
        )
    }
}
