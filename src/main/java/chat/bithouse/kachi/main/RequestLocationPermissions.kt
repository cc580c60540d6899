/*
 * Requests location permissions, plus notifications on API 33 and above, and passes the result to
 * CheckPermissionCallback.
 */
package chat.bithouse.kachi.main

import android.Manifest
import android.os.Build
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager

internal suspend fun requestLocationPermissions(mainActivity: MainActivity) {
    // Returns without requesting anything when needsPermissionCheck is true.
    if (mainActivity.needsPermissionCheck) return

    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions ask for just
    // the two location permissions.
    val permissions = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
    } else {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    PermissionManager.requestPermissions(
        mainActivity,
        permissions,
        CheckPermissionCallback(mainActivity)
    )


}
