/*
 * Waits for the engine, then mutes or unmutes the recording signal; any exception is logged under
 * the "Room" tag and swallowed.
 */
package chat.bithouse.kachi.biz.link.engine

import chat.bithouse.kachi.lib.log.Zlog
import unnamed.MiscUtils

internal suspend fun AgoraTRtcEngineManager.muteRecordingSignal(mute: Boolean) {
    try {
        val engine = engineReady.await()
        Zlog.i("Room", "muteRecordingSignal --- mute = $mute")
        engine.muteRecordingSignal(mute)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("muteRecordingSignal: "), "Room")
    }
}
