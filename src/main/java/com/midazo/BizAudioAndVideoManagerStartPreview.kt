/*
 * Suspends until the shared RTC engine is available, then starts the local preview, logging
 * failures rather than propagating them.
 */
package com.midazo

import unnamed.MiscUtils

suspend fun BizAudioAndVideoManager.startPreview() {
    try {
        val mRtcEngine = mRtcEngineDeferred.await()
        mRtcEngine.startPreview()
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("startPreview error : "), "BizVideoManager")
    }
}
