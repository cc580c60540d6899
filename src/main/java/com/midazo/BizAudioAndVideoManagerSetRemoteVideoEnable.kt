/*
 * Suspends until the shared RTC engine is ready, then turns all remote video on or off, logging
 * any error instead of throwing it.
 */
package com.midazo

import unnamed.MiscUtils

suspend fun BizAudioAndVideoManager.setRemoteVideoEnable(enable: Boolean) {
    try {
        // The flag is inverted, so enable=false passes true and mutes every remote stream.
        mRtcEngineDeferred.await().muteAllRemoteVideoStreams(!enable)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("setRemoteVideoEnable error : "), "BizVideoManager")
    }
}
