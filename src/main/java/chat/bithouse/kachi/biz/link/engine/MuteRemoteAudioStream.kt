/*
 * Suspends until the engine is ready, then mutes or unmutes every remote audio stream at once;
 * failures are logged and never reach the caller.
 */
package chat.bithouse.kachi.biz.link.engine

import chat.bithouse.kachi.lib.log.Zlog
import unnamed.MiscUtils

internal suspend fun AgoraTRtcEngineManager.muteRemoteAudioStream(mute: Boolean) {
    try {
        val engine = engineReady.await()
        Zlog.i("Room", "muteRemoteAudioStream --- mute = $mute")
        // Stops or resumes receiving all remote audio streams.
        engine.muteAllRemoteAudioStreams(mute)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("muteRemoteAudioStream: "), "Room")
    }
}
