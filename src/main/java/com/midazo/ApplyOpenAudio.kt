/*
 * Once the engine is ready, unmutes local audio publishing, the recording signal and all remote
 * audio regardless of prior state, logging rather than propagating any exception.
 */
package com.midazo

import unnamed.MiscUtils

internal suspend fun BizAudioAndVideoManager.applyOpenAudio() {
    try {
        val agoraRtcEngine = engineDeferred.await()
        agoraRtcEngine.muteLocalAudioStream(false)
        agoraRtcEngine.muteRecordingSignal(false)
        agoraRtcEngine.muteAllRemoteAudioStreams(false)

    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("setOpenAudio error : "), "BizVideoManager")
    }
}
