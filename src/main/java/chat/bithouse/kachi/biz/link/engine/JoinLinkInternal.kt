/*
 * Joins an RTC channel once the manager's engine is ready and reports the outcome through the
 * manager's init deferred. A successful run leaves any current channel, then builds live-broadcast
 * options with the audience role and the microphone but not the camera. It then completes the
 * deferred with true. If awaiting the engine or any later step throws, the error is logged and the
 * deferred completes with false instead.
 */
package chat.bithouse.kachi.biz.link.engine

import chat.bithouse.kachi.lib.log.Zlog
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import unnamed.MiscUtils

internal suspend fun joinLinkInternal(
    manager: AgoraTRtcEngineManager,
    param: JoinLinkParam.AgoraParam,
) {
    val channel = param.token
    try {
        val engine = manager.engineReady.await()
        // Leaving first means a repeated call never joins on top of a channel the engine is
        // already in.
        engine.leaveChannel()
        val mOptions =
            ChannelMediaOptions().apply {
                clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
                channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
                publishMicrophoneTrack = true
                autoSubscribeAudio = true
                publishCameraTrack = false
            }
        Zlog.write("Room", "joinLink: RTC 加入频道: channel = $channel - options = $mOptions")
        engine.joinChannel(
            param.channelName,
            channel,
            param.uid,
            mOptions,
        )
        // True here only means joinChannel returned without throwing; onJoinChannelSuccess reports
        // the actual join later.
        manager.initDeferred.complete(true)
    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("joinLink: RTC 初始化失败或加入频道失败: "), "Room")
        manager.initDeferred.complete(false)
    }
}
