/*
 * Waits for the engine and pauses audio mixing; exceptions are logged and swallowed, not rethrown.
 */
package chat.bithouse.kachi.biz.link.engine

import unnamed.MiscUtils

internal suspend fun AgoraTRtcEngineManager.pauseAudioMixing() {
    try {
        val engine = engineReady.await()
        engine.pauseAudioMixing()
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("pauseAudioMixing: "), "Room")
    }
}
