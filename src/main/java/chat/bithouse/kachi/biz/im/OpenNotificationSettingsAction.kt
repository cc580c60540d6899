/*
 * A callback that passes the stored activity to PermissionManager.openNotificationSettings. It
 * makes the same call as OpenNotificationSettingsFailAction.
 */
package chat.bithouse.kachi.biz.im

import androidx.fragment.app.FragmentActivity

import chat.bithouse.kachi.biz.baseui.permission.PermissionManager

class OpenNotificationSettingsAction(
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        PermissionManager.openNotificationSettings(activity)
    }
}
