/*
 * Waits for the engine, then saves a snapshot of the local user's video to filePath, logging any
 * failure.
 */
package com.midazo

import unnamed.MiscUtils

suspend fun openCutImageRoutine(manager: BizAudioAndVideoManager, filePath: String) {
    try {
        val engine = manager.engineDeferred.await()
        engine.takeSnapshot(manager.localUid, filePath)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("openCutImage error : "), "BizVideoManager")
    }
}
