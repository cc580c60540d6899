package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.video.VideoCallActivity

import com.midazo.BizAudioAndVideoManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One retry of a join that the engine reported as failed: after [RETRY_DELAY_MS], if the join
 * message (2010) is still pending, the channel of that message is joined again.
 */
internal class JoinChannelRetryStrategy {
    fun attemptJoin(vm: VideoCallVM, scope: CoroutineScope, manager: BizAudioAndVideoManager, pendingMessage: String) {
        scope.launch {
            delay(RETRY_DELAY_MS)
            val state = vm.uiStateFlow.value
            // A success in the meantime cleared the pending message: nothing to retry.
            if (state.pendingMessage != pendingMessage) return@launch
            val data = VideoMessageData.fromJson(pendingMessage) ?: return@launch
            Zlog.write("VideoCallActivity", "retry join channel -> channel name = ${data.channelName}")
            manager.prepareChannel()
            manager.joinChannel(data.token ?: "", data.channelName ?: "", VideoCallActivity.isAudioCall(state.callType))
        }
    }

    companion object {
        const val RETRY_DELAY_MS = 1000L
    }
}
