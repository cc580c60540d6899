/*
 * Starts a voice call with the same request parameters and result handling as the video path,
 * reusing the video call param and state types.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.video.api.VideoCallApi
import chat.bithouse.kachi.video.bean.InitiateVideoCallParam
import chat.bithouse.kachi.video.bean.InitiateVideoCallState

internal suspend fun VideoCallVM.requestVoiceCall(targetUserId: String, giftId: String?) {
    val videoCallApi = RetrofitClient.getInstance().retrofit.create(VideoCallApi::class.java)
    val bizInfo = videoCallApi.initiateVoiceCall(
        InitiateVideoCallParam(uid = targetUserId, source = giftId)
    )

    // Unlike the video request, hang state is not changed here; non-null data becomes Success,
    // otherwise errmsg becomes Error.
    handleInitiateResult(bizInfo.data?.let {
        InitiateVideoCallState.Success(it)
    } ?: InitiateVideoCallState.Error(bizInfo.errmsg!!))
}
