/*
 * Fetches a fresh RTC token for a channel from the server and passes it to the audio-video
 * manager.
 */
package chat.bithouse.kachi.video.vm

import android.text.TextUtils

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.video.api.VideoCallApi

internal suspend fun VideoCallVM.refreshRtcToken(channelId: String) {
    val videoCallApi = RetrofitClient.getInstance().retrofit.create(VideoCallApi::class.java)

    val bizInfo: BizInfo<String> = videoCallApi.refreshCallRtcToken(channelId)

    // A null or empty token is dropped, and a null audioVideoManager also skips the refresh, so no
    // error surfaces from this function.
    bizInfo.data?.let { rtcToken ->
        if (!TextUtils.isEmpty(rtcToken)) {
            audioVideoManager?.refreshToken(rtcToken)
        }
    }
}
