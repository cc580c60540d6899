package com.midazo

import unnamed.MiscUtils

/**
 * Waits for the engine and passes the new token to it, logging any failure.
 */
suspend fun refreshTokenRoutine(manager: BizAudioAndVideoManager, token: String) {
    try {
        val engine = manager.engineDeferred.await()
        engine.renewToken(token)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("refreshToken error : "), "BizVideoManager")
    }
}
