/*
 * Handles a failed permission request. It reports the failure to the caller's callback, logs each
 * requested permission through PermissionsBuriedService, and then shows the jump-to-system dialog.
 */
package chat.bithouse.kachi.video

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.service.PermissionsBuriedService
import unnamed.CommonUtils

class VideoCallActivityPermissionError(
    private val activity: FragmentActivity,
    private val callback: (Boolean) -> Unit,
    private val permissions: Array<String>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The callback gets false before any reporting, so the caller learns of the failure even
        // if the later steps throw. For example, CAMERA and RECORD_AUDIO give two reports,
        // (CAMERA, 2) and (RECORD_AUDIO, 2). An empty array sends no reports, but the callback and
        // the dialog still run.
        callback.invoke(false)
        // Report every requested permission as failed
        permissions.forEach { field ->
            (CommonUtils.navigateByPath("/app/service/permission") as? PermissionsBuriedService)?.trackAuthorityClick(
                Pair(field, 2)
            )
        }
        showJumpSystemDialogWithDefaults(activity)
    }
}
