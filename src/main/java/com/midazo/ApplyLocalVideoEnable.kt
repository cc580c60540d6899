/*
 * Awaits the engine and stops publishing local video when enable is false, resuming it when true;
 * any failure is only logged.
 */
package com.midazo

import unnamed.MiscUtils

internal suspend fun BizAudioAndVideoManager.applyLocalVideoEnable(enable: Boolean) {
    try {
        val agoraRtcEngine = engineDeferred.await()
        agoraRtcEngine.muteLocalVideoStream(!enable)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("setLocalVideoEnable error : "), "BizVideoManager")
    }
}
