/*
 * Handles the result of a permission request. It logs a code for each requested permission, then
 * tells the caller whether all of them are held. The caller is sent to the system dialog when any
 * permission is missing.
 */
package chat.bithouse.kachi.video

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.lib.permission.Permission
import chat.bithouse.kachi.lib.permission.RxPermissions
import chat.bithouse.kachi.service.PermissionsBuriedService
import unnamed.CommonUtils

class VideoCallActivityPermissionResult(
    private val activity: FragmentActivity,
    private val callback: (Boolean) -> Unit,
    private val permissions: Array<String>
) : (Permission) -> Unit {
    override fun invoke(permission: Permission) {
        // Report the result of each requested permission
        permissions.forEach {
            val service =
                CommonUtils.navigateByPath("/app/service/permission") as? PermissionsBuriedService
            // The code is 2 whenever permission.isGranted is false. Otherwise each permission's
            // live state picks 1 or 0. For example, CAMERA granted and RECORD_AUDIO denied log
            // (CAMERA, 1) and (RECORD_AUDIO, 0).
            val granted = RxPermissions.isGranted(activity, it)
            service?.trackAuthorityClick(
                Pair(
                    it,
                    if (permission.isGranted) (if (granted) 1 else 0) else 2
                )
            )
        }
        // The final decision asks RxPermissions again for all permissions at once instead of
        // trusting the permission object.
        if (RxPermissions.isGranted(activity, *permissions)) {
            callback(true)
        } else {
            callback(false)
            showJumpSystemDialogWithDefaults(activity)
        }
    }
}
