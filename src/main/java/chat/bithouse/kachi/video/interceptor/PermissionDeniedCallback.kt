/*
 * Handles a failed permission request for a routed navigation. It records tracking code 2 for each
 * requested permission, shows the system-settings jump dialog, and then interrupts the route.
 */
package chat.bithouse.kachi.video.interceptor

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.service.PermissionsBuriedService
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import unnamed.CommonUtils

internal class PermissionDeniedCallback(
    private val permissions: Array<String>,
    private val activity: FragmentActivity,
    private val callback: InterceptorCallback?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        for (type in permissions) {
            // The provider is looked up again on each pass. If it is not a
            // PermissionsBuriedService, tracking is skipped, but the dialog and the interrupt
            // still follow.
            val provider = CommonUtils.navigateByPath("/app/service/permission")
            val service = if (provider is PermissionsBuriedService) {
                provider
            } else {
                null
            }
            service?.trackAuthorityClick(type to 2)
        }
        activity.showJumpSystemDialogWithDefaults()
        callback?.onInterrupt(IllegalStateException("no permission"))
    }


}
