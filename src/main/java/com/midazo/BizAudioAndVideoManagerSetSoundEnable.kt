/*
 * Waits for the RTC engine and switches local sound on or off; any exception is logged, not
 * rethrown.
 */
package com.midazo

import unnamed.MiscUtils

suspend fun BizAudioAndVideoManager.setSoundEnable(enable: Boolean) {
    try {
        val mRtcEngine = mRtcEngineDeferred.await()
        // The outgoing stream and the recording signal both take the negated flag, so enable=false
        // silences both.
        mRtcEngine.muteLocalAudioStream(!enable)
        mRtcEngine.muteRecordingSignal(!enable)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("setSoundEnable error : "), "BizVideoManager")
    }
}
