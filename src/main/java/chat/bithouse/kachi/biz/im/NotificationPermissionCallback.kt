/*
 * Handles the result of a notification permission request. The granted and already-granted results
 * do nothing. A denial shows a dialog whose confirm action calls
 * PermissionManager.openNotificationSettings with the activity.
 */
package chat.bithouse.kachi.biz.im

import androidx.fragment.app.FragmentActivity

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager

class NotificationPermissionCallback(
    private val activity: FragmentActivity
) : PermissionManager.PermissionRequestCallBack {
    override fun onSuccess() = Unit

    override fun onAlreadyGranted() = Unit

    override fun onDenied() {
        showJumpSystemDialogWithDefaults(
            ctx = activity,
            message = R.string.quanxian_tongzhi_kaiqi,
            onConfirm = OpenNotificationSettingsFailAction(activity)
        )
    }
}
