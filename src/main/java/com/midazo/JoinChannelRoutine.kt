/*
 * Waits for the engine that initRtcSession publishes, then joins the channel as a broadcaster
 * under the live-broadcasting profile. The microphone track is published and remote audio is
 * auto-subscribed. Camera publishing and video auto-subscription are added only when the call is
 * not audioOnly. Any failure, including a failed or cancelled deferred, is logged and swallowed.
 */
package com.midazo

import chat.bithouse.kachi.lib.log.Zlog

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants

import unnamed.MiscUtils

suspend fun joinChannelRoutine(
    manager: BizAudioAndVideoManager,
    audioOnly: Boolean,
    token: String,
    channelName: String
) {
    try {
        val engine = manager.engineDeferred.await()
        val channelMediaOptions = ChannelMediaOptions().also {
            it.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            it.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            it.publishMicrophoneTrack = true
            it.autoSubscribeAudio = true
        }
        if (!audioOnly) {
            channelMediaOptions.autoSubscribeVideo = true
            channelMediaOptions.publishCameraTrack = true
        } else {
            channelMediaOptions.publishCameraTrack = false
        }

        Zlog.write("BizVideoManager",
            "joinChannel------->mRtcEngine = $engine  -- channelName = $channelName" +
                    "---- options = $channelMediaOptions")
        // manager.localUid is set before the deferred completes, so it already holds the init
        // value here.
        engine.joinChannel(token, channelName, manager.localUid, channelMediaOptions)

    } catch (e: Exception) {
        MiscUtils.appendExceptionAndLog(e, StringBuilder("joinChannel error : "), "BizVideoManager")
    }
}
