/*
 * Binds remote video again to the manager's current remoteTextureView and remoteUid once the
 * engine is ready, in hidden render mode; failures are logged.
 */
package com.midazo

import io.agora.rtc2.Constants
import io.agora.rtc2.video.VideoCanvas

import unnamed.MiscUtils

suspend fun reSetupRemoteVideoRoutine(manager: BizAudioAndVideoManager) {
    try {
        val engine = manager.engineDeferred.await()
        engine.setupRemoteVideo(
            VideoCanvas(
                manager.remoteTextureView,
                Constants.RENDER_MODE_HIDDEN,
                manager.remoteUid
            )
        )
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("reSetupRemoteVideo error : "), "BizVideoManager")
    }
}
