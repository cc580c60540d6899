/*
 * Reports a countdown-tips click to the fragment's view model, and skips it while viewModel is
 * null.
 */
package chat.bithouse.kachi.biz.im

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager

class ChatCardCountdownTipsAction(
    private val fragment: BizIMChatFragment1,
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        // Notification permission is checked on each click, so the intent carries the setting at
        // that moment.
        fragment.viewModel?.handleIntent(
            BizIMChatIntent.ChatCardCountdownTipsClicked(
                PermissionManager.areNotificationsEnabled(activity),
            ),
        )
    }
}
