/*
 * Waits for the RTC engine and stops any audio mixing it is playing; exceptions are only logged.
 */
package com.midazo

import unnamed.MiscUtils

suspend fun BizAudioAndVideoManager.stopPlayMp3() {
    try {
        val mRtcEngine = mRtcEngineDeferred.await()
        mRtcEngine.stopAudioMixing()
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("stopPlayMp3 error : "), "BizVideoManager")
    }
}
