/*
 * Sends a call statistic for the channel, target and callee, always with the stat value "1"; the
 * response is not read.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.video.api.VideoCallApi

internal suspend fun reportNoFace(channelId: String, targetUserId: String, calleeId: String) {
    val videoCallApi = RetrofitClient.getInstance().retrofit.create(VideoCallApi::class.java)
    videoCallApi.reportVideoCallStat(channelId, targetUserId, calleeId, "1")
}
