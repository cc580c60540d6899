// Stand-in for the Agora RTC SDK (io.agora.rtc2.RtcEngine and its option classes), which ships native code a JVM
// cannot load. A voice engine without audio: it keeps the channel, role and mixing state and fires, on the main
// looper, the callbacks a real engine fires for the local user (join, leave, role change, mixing state, snapshot).
package io.agora.rtc2

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

class RtcEngineConfig {
    @JvmField var mContext: Context? = null
    @JvmField var mAppId: String? = null
    @JvmField var mChannelProfile = 0
    @JvmField var mEventHandler: IRtcEngineEventHandler? = null
}

class ChannelMediaOptions {
    @JvmField var clientRoleType: Int? = null
    @JvmField var channelProfile: Int? = null
    @JvmField var publishMicrophoneTrack: Boolean? = null
    @JvmField var publishCameraTrack: Boolean? = null
    @JvmField var autoSubscribeAudio: Boolean? = null
    @JvmField var autoSubscribeVideo: Boolean? = null
}

class ClientRoleOptions

/** Receives raw audio frames; the stand-in records none. */
interface IAudioFrameObserver

class RtcEngine private constructor(handler: IRtcEngineEventHandler?) {
    private val main = Handler(Looper.getMainLooper())
    private val handlers = mutableListOf<IRtcEngineEventHandler>().apply { handler?.let(::add) }
    private var channel: String? = null
    private var role = Constants.CLIENT_ROLE_AUDIENCE

    var isSpeakerphoneEnabled = false
        private set

    /** The mixing position in ms; the stand-in mixes no audio, so it stays at the last position set. */
    var audioMixingCurrentPosition = 0
        private set

    private fun fire(event: IRtcEngineEventHandler.() -> Unit) {
        main.post { handlers.toList().forEach(event) }
    }

    fun addHandler(handler: IRtcEngineEventHandler) = handlers.add(handler)

    fun removeHandler(handler: IRtcEngineEventHandler) = handlers.remove(handler)

    fun joinChannel(token: String?, channelName: String, uid: Int, options: ChannelMediaOptions): Int {
        options.clientRoleType?.let { setClientRole(it) }
        val rejoin = channelName == channel
        channel = channelName
        fire { if (rejoin) onRejoinChannelSuccess(channelName, uid, 0) else onJoinChannelSuccess(channelName, uid, 0) }
        return 0
    }

    fun leaveChannel(): Int {
        if (channel != null) {
            channel = null
            fire { onLeaveChannel(IRtcEngineEventHandler.RtcStats()) }
        }
        return 0
    }

    fun setClientRole(role: Int): Int {
        val old = this.role
        this.role = role
        if (old != role) fire { onClientRoleChanged(old, role, ClientRoleOptions()) }
        return 0
    }

    fun renewToken(token: String?) = 0

    fun startAudioMixing(filePath: String?, loopback: Boolean, cycle: Int) = startAudioMixing(filePath, loopback, cycle, 0)

    fun setEnableSpeakerphone(enabled: Boolean): Int {
        isSpeakerphoneEnabled = enabled
        return 0
    }

    fun startAudioMixing(filePath: String?, loopback: Boolean, cycle: Int, startPos: Int): Int {
        audioMixingCurrentPosition = startPos
        fire { onAudioMixingStateChanged(AUDIO_MIXING_STATE_PLAYING, 0) }
        return 0
    }

    fun pauseAudioMixing(): Int {
        fire { onAudioMixingStateChanged(AUDIO_MIXING_STATE_PAUSED, 0) }
        return 0
    }

    fun resumeAudioMixing(): Int {
        fire { onAudioMixingStateChanged(AUDIO_MIXING_STATE_PLAYING, 0) }
        return 0
    }

    fun stopAudioMixing(): Int {
        fire { onAudioMixingStateChanged(AUDIO_MIXING_STATE_STOPPED, 0) }
        return 0
    }

    fun setAudioMixingPosition(pos: Int): Int {
        audioMixingCurrentPosition = pos
        return 0
    }

    /** The volume last given to adjustAudioMixingVolume, 100 until then. */
    var audioMixingPlayoutVolume = 100
        private set

    fun adjustAudioMixingVolume(volume: Int): Int {
        audioMixingPlayoutVolume = volume
        return 0
    }
    fun muteLocalAudioStream(muted: Boolean) = 0
    fun muteRecordingSignal(muted: Boolean) = 0
    fun muteAllRemoteAudioStreams(muted: Boolean) = 0
    fun muteLocalVideoStream(muted: Boolean) = 0
    fun muteAllRemoteVideoStreams(muted: Boolean) = 0
    fun enableInEarMonitoring(enabled: Boolean) = 0
    fun setLocalVoicePitch(pitch: Double) = 0
    fun setAudioEffectPreset(preset: Int) = 0
    fun setLocalVoiceEqualization(band: Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY, gain: Int) = 0
    fun setAudioScenario(scenario: Int) = 0
    fun setAudioProfile(profile: Int) = 0
    fun enableAudioVolumeIndication(interval: Int, smooth: Int, reportVad: Boolean) = 0
    fun registerAudioFrameObserver(observer: IAudioFrameObserver?) = 0
    fun setMixedAudioFrameParameters(sampleRate: Int, channel: Int, samplesPerCall: Int) = 0
    fun enableFaceDetection(enabled: Boolean) = 0
    fun enableVideo() = 0
    fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration) = 0
    fun switchCameraDirection(direction: CameraCapturerConfiguration.CAMERA_DIRECTION) = 0
    fun switchCamera() = 0
    fun setupLocalVideo(canvas: VideoCanvas) = 0
    fun setupRemoteVideo(canvas: VideoCanvas) = 0
    fun startPreview() = 0

    /** Reports the snapshot as failed: there is no video to take it from. */
    fun takeSnapshot(uid: Int, filePath: String?): Int {
        fire { onSnapshotTaken(uid, filePath, 0, 0, -1) }
        return 0
    }

    companion object {
        private const val AUDIO_MIXING_STATE_PLAYING = 710
        private const val AUDIO_MIXING_STATE_PAUSED = 711
        private const val AUDIO_MIXING_STATE_STOPPED = 713

        @JvmStatic
        fun create(config: RtcEngineConfig) = RtcEngine(config.mEventHandler)

        @JvmStatic
        fun create(context: Context, appId: String?, handler: IRtcEngineEventHandler?) = RtcEngine(handler)
    }
}
