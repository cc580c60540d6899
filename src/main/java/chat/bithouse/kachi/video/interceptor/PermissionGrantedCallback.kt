/*
 * Handles the result of a permission request for a routed navigation. It reports one tracking code
 * per requested permission. The route continues only when every permission in the array is
 * granted; otherwise it shows the system-settings jump dialog and interrupts.
 */
package chat.bithouse.kachi.video.interceptor

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.lib.permission.Permission
import chat.bithouse.kachi.lib.permission.RxPermissions
import chat.bithouse.kachi.service.PermissionsBuriedService
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import unnamed.CommonUtils

internal class PermissionGrantedCallback(
    private val permissions: Array<String>,
    private val activity: FragmentActivity,
    private val callback: InterceptorCallback?,
    private val postcard: Postcard?
) : (Permission) -> Unit {
    override fun invoke(permission: Permission) {
        for (type in permissions) {
            val provider = CommonUtils.navigateByPath("/app/service/permission")
            val service = if (provider is PermissionsBuriedService) {
                provider
            } else {
                null
            }
            val isGranted = RxPermissions.isGranted(activity, type)
            // The code is 1 when the request was made and this permission is granted, 0 when it
            // was made but not granted, and 2 when permission.requested is false, whatever the
            // grant state.
            service?.trackAuthorityClick(
                type to if (permission.requested)
                    if (isGranted) 1 else 0 else 2
            )
        }
        if (RxPermissions.isGranted(activity, *permissions)) {
            callback?.onContinue(postcard)
        } else {
            activity.showJumpSystemDialogWithDefaults()
            callback?.onInterrupt(IllegalStateException("no permission"))
        }
    }


}
