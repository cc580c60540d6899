/*
 * The confirm action for the denial dialog in NotificationPermissionCallback. It calls
 * PermissionManager.openNotificationSettings with the stored activity.
 */
package chat.bithouse.kachi.biz.im

import androidx.fragment.app.FragmentActivity

import chat.bithouse.kachi.biz.baseui.permission.PermissionManager

class OpenNotificationSettingsFailAction(
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        PermissionManager.openNotificationSettings(activity)
    }
}
