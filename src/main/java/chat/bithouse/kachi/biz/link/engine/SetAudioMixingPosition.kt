/*
 * Suspends until the engine is ready, then moves audio mixing playback to position; exceptions are
 * logged under "Room" and swallowed.
 */
package chat.bithouse.kachi.biz.link.engine

import unnamed.MiscUtils

internal suspend fun AgoraTRtcEngineManager.setAudioMixingPosition(position: Int) {
    try {
        val engine = engineReady.await()
        engine.setAudioMixingPosition(position) // Sets the playback position in ms.
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("setAudioMixingPosition: "), "Room")
    }
}
