/*
 * Awaits the RTC engine, then mutes or unmutes local audio publishing and the recording signal
 * together, while always unmuting remote audio; exceptions are logged, not rethrown.
 */
package com.midazo

import unnamed.MiscUtils

internal suspend fun BizAudioAndVideoManager.applyDefaultSoundEnable(enable: Boolean) {
    try {
        val agoraRtcEngine = engineDeferred.await()
        agoraRtcEngine.muteLocalAudioStream(!enable)
        agoraRtcEngine.muteRecordingSignal(!enable)
        agoraRtcEngine.muteAllRemoteAudioStreams(false)

    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("setDefaultSoundEnable error : "), "BizVideoManager")
    }
}
