/*
 * Waits for the engine, then starts mixing the file at filePath, passing loopback through;
 * exceptions are logged under "Room" and not rethrown.
 */
package chat.bithouse.kachi.biz.link.engine

import unnamed.MiscUtils

internal suspend fun AgoraTRtcEngineManager.startAudioMixing(filePath: String, loopback: Boolean, ) {
    try {
        val engine = engineReady.await()
        // Starts audio mixing.
        engine.startAudioMixing(filePath, loopback, 1, 0)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("startAudioMixing: "), "Room")
    }
}
