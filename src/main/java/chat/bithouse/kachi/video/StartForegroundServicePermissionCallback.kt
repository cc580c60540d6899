/*
 * Permission callback that, once permission succeeds, starts a foreground service for the call
 * unless a background service is already running. Audio calls get the link service and others the
 * video service. Denied and already-granted results do nothing.
 */
package chat.bithouse.kachi.video

import android.app.Service

import chat.bithouse.kachi.biz.base.utils.isBackgroundServiceRunning
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.biz.link.service.BizLinkForegroundService
import chat.bithouse.kachi.biz.link.service.BizVideoForegroundService
import chat.bithouse.kachi.biz.link.service.ForegroundServiceLaunchHelper

class StartForegroundServicePermissionCallback(
    private val thisVideoCallActivity: VideoCallActivity,
    private val callType: Int
) :
    PermissionManager.PermissionRequestCallBack {
    override fun onSuccess() {
        if (isBackgroundServiceRunning()) return
        val serviceClass: Class<out Service> = if (VideoCallActivity.isAudioCall(callType)) {
            BizLinkForegroundService::class.java
        } else {
            BizVideoForegroundService::class.java
        }
        // The service is handed to the helper with this activity as context, not started directly.
        ForegroundServiceLaunchHelper.launchOrDefer(thisVideoCallActivity, serviceClass)

    }

    override fun onDenied() {
    }

    override fun onAlreadyGranted() {
    }
}
