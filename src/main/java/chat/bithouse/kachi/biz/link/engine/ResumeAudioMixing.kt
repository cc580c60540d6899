package chat.bithouse.kachi.biz.link.engine

import unnamed.MiscUtils

internal suspend fun AgoraTRtcEngineManager.resumeAudioMixing() {
    try {
        val engine = engineReady.await()
        // Gets the current playback position of the local audio mixing file.
        engine.audioMixingCurrentPosition
        // Resumes playing the local audio mixing file.
        engine.resumeAudioMixing()
    } catch (e: Exception) {
        // Failures are only logged, so the caller is not told when resuming fails.
        MiscUtils.appendExceptionAndLog(e, StringBuilder("resumeAudioMixing: "), "Room")
    }
}
