/*
 * Mutes or unmutes the local audio stream once the engine is ready; an exception while waiting or
 * muting is logged and not rethrown.
 */
package chat.bithouse.kachi.biz.link.engine

import chat.bithouse.kachi.lib.log.Zlog
import unnamed.MiscUtils

internal suspend fun muteLocalAudioStreamInternal(
    manager: AgoraTRtcEngineManager,
    mute: Boolean,
) {
    try {
        val engine = manager.engineReady.await()
        Zlog.write("Room", "muteLocalAudioStream --- mute = $mute")
        engine.muteLocalAudioStream(mute)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("muteLocalAudioStream: "), "Room")
    }
}
