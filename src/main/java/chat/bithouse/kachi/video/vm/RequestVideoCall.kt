/*
 * Starts a video call by first disabling hang-up in UI state, then asking the server to initiate
 * the call and passing the outcome to handleInitiateResult.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.video.api.VideoCallApi
import chat.bithouse.kachi.video.bean.HangState
import chat.bithouse.kachi.video.bean.InitiateVideoCallParam
import chat.bithouse.kachi.video.bean.InitiateVideoCallState
import kotlinx.coroutines.flow.update

internal suspend fun VideoCallVM.requestVideoCall(targetUserId: String, giftId: String?) {
    // 禁用挂断
    uiState.update { state ->
        state.copy(hangState = HangState.Disable)
    }

    val videoCallApi = RetrofitClient.getInstance().retrofit.create(VideoCallApi::class.java)
    // giftId is sent as the source field and may be null.
    val bizInfo = videoCallApi.initiateVideoCall(
        InitiateVideoCallParam(uid = targetUserId, source = giftId)
    )

    // Any non-null data counts as Success; otherwise the server's errmsg becomes an Error state.
    handleInitiateResult(bizInfo.data?.let {
        InitiateVideoCallState.Success(it)
    } ?: InitiateVideoCallState.Error(bizInfo.errmsg!!))
}
