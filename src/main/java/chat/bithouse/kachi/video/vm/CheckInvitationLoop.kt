/*
 * Resends a socket message with the given event type and call id until the calling scope is
 * cancelled or the send succeeds.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.manager.SocketManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.checkInvitationLoop(
    viewModel: VideoCallVM,
    event: String,
    callId: Long,
) {
    // Sends the invitation event once per second while the scope is active
    while (isActive) {
        val sent = SocketManager.sendBean(
            BaseSocketBean<VideoMessageData>().apply {
                type = event
                extends = VideoMessageData().apply { this.callId = callId }
            }
        )
        if (sent) {
            // After a successful send, the stored job is cancelled and cleared; if that job runs
            // this loop, cancellation takes effect at the delay that follows.
            viewModel.checkInvitationJob?.cancel()
            viewModel.checkInvitationJob = null
        }
        delay(1000)
    }
}
