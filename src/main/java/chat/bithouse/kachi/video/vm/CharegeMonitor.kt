package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.lib.log.Zlog

import kotlinx.coroutines.delay

/**
 * Watches a channel join started by message 2010; the view model cancels it when the engine
 * reports the join, so only a join that takes longer than [JOIN_TIMEOUT_MS] is logged.
 */
internal object CharegeMonitor {
    const val JOIN_TIMEOUT_MS = 10_000L

    suspend fun startJoinChannel(callId: Long?) {
        delay(JOIN_TIMEOUT_MS)
        Zlog.write("VideoCallActivity", "join channel not reported after $JOIN_TIMEOUT_MS ms, callId = $callId")
    }
}
