/*
 * Permission callback that sets the activity's needsPermissionCheck flag after a request succeeds
 * or is denied.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.baseui.permission.PermissionManager

internal class CheckPermissionCallback(
    private val activity: MainActivity,
) : PermissionManager.PermissionRequestCallBack {
    override fun onSuccess() {
        activity.needsPermissionCheck = true
    }

    override fun onDenied() {
        activity.needsPermissionCheck = true
    }

    /**
     * An already-granted result leaves the flag unchanged.
     */
    override fun onAlreadyGranted() {
    }
}
