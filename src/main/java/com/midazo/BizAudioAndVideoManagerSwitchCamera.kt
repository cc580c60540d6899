/*
 * Waits for the RTC engine and switches the camera; exceptions are caught and logged under the
 * same tag.
 */
package com.midazo

import unnamed.MiscUtils

suspend fun BizAudioAndVideoManager.switchCamera() {
    try {
        val mRtcEngine = mRtcEngineDeferred.await()
        mRtcEngine.switchCamera()
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("switchCamera error : "), "BizVideoManager")
    }
}
