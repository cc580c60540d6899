/*
 * Starts a match call through the video-call API: callType 2 uses initiateMatchVideoCall and 5
 * uses initiateMatchVoiceCall, each given the call id as text. Any other type sends nothing and
 * returns quietly. A non-null response is passed on as Success.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.video.api.VideoCallApi
import chat.bithouse.kachi.video.bean.InitiateVideoCallParam
import chat.bithouse.kachi.video.bean.InitiateVideoCallState

internal suspend fun VideoCallVM.executeMatchmakingAnswer(callType: Int, callId: Long?) {
    val api = RetrofitClient.instance.retrofit.create(VideoCallApi::class.java)
    val response = when (callType) {
        2 -> {
            api.initiateMatchVideoCall(
                InitiateVideoCallParam(
                    callId = callId?.toString(),
                )
            )
        }
        5 -> {
            api.initiateMatchVoiceCall(
                InitiateVideoCallParam(
                    callId = callId?.toString(),
                )
            )
        }
        else -> null
    }
    if (response != null) {
        // A null callId is reported as -1.
        handleInitiateResult(InitiateVideoCallState.Success(callId ?: -1L))
    }
}
