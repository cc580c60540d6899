// Stand-in for the Agora RTC SDK (io.agora.rtc2.RtcEngine and its option classes), which ships native code a JVM
// cannot load. It keeps the channel, role and mixing state and fires, on the main looper, the callbacks a real engine
// fires for the local user (join, leave, role change, mixing state, snapshot). While in a channel it hands the
// registered audio observer the call's mixed audio as the engine does, frame by frame in real time, recorded from the
// device's microphone (AudioRecord); a snapshot is the local camera's frame, which, as in the CameraX stand-in, is a
// blank grey picture at the encoder's size.
package io.agora.rtc2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import java.io.File
import java.nio.ByteBuffer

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

/** Receives raw audio frames: the mixed (local and remote) audio of the call. */
interface IAudioFrameObserver {
    fun onMixedAudioFrame(channelId: String?, type: Int, samplesPerChannel: Int, bytesPerSample: Int, channels: Int,
        samplesPerSec: Int, buffer: ByteBuffer?, renderTimeMs: Long, avsync_type: Int): Boolean
}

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

    private var audioObserver: IAudioFrameObserver? = null
    /** The mixed audio's sample rate, channels and samples a frame (setMixedAudioFrameParameters). */
    private var mixed = Triple(44100, 1, 1024)
    private var videoSize = 640 to 360
    private var capture: Thread? = null

    /** Hands the observer a frame of mixed audio each frame's time while [channelName] is joined. */
    private fun startCapture(channelName: String) {
        capture?.interrupt()
        val (rate, channels, samples) = mixed
        capture = Thread({
            val format = if (channels == 2) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
            val size = samples * channels * 2
            val mic = AudioRecord(MediaRecorder.AudioSource.MIC, rate, format, AudioFormat.ENCODING_PCM_16BIT, size * 2)
            mic.startRecording()
            try {
                while (channel == channelName && !Thread.currentThread().isInterrupted) {
                    val buffer = ByteArray(size)
                    val read = mic.read(buffer, 0, size)
                    if (read > 0) audioObserver?.onMixedAudioFrame(channelName, 0, read / 2 / channels, 2, channels, rate,
                        ByteBuffer.wrap(buffer, 0, read), System.currentTimeMillis(), 0)
                    Thread.sleep(samples * 1000L / rate)
                }
            } catch (e: InterruptedException) {
            } finally {
                mic.stop(); mic.release()
            }
        }, "agora-audio").apply { isDaemon = true; start() }
    }

    fun joinChannel(token: String?, channelName: String, uid: Int, options: ChannelMediaOptions): Int {
        options.clientRoleType?.let { setClientRole(it) }
        val rejoin = channelName == channel
        channel = channelName
        if (!rejoin) startCapture(channelName)
        fire { if (rejoin) onRejoinChannelSuccess(channelName, uid, 0) else onJoinChannelSuccess(channelName, uid, 0) }
        return 0
    }

    fun leaveChannel(): Int {
        if (channel != null) {
            channel = null
            capture?.interrupt()
            capture = null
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
    fun registerAudioFrameObserver(observer: IAudioFrameObserver?): Int {
        audioObserver = observer
        return 0
    }

    fun setMixedAudioFrameParameters(sampleRate: Int, channel: Int, samplesPerCall: Int): Int {
        mixed = Triple(sampleRate, channel, samplesPerCall)
        return 0
    }

    fun enableFaceDetection(enabled: Boolean) = 0
    fun enableVideo() = 0
    fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration): Int {
        videoSize = config.dimensions.width to config.dimensions.height
        return 0
    }

    fun switchCameraDirection(direction: CameraCapturerConfiguration.CAMERA_DIRECTION) = 0
    fun switchCamera() = 0
    fun setupLocalVideo(canvas: VideoCanvas) = 0
    fun setupRemoteVideo(canvas: VideoCanvas) = 0
    fun startPreview() = 0

    /** Writes the local video's current frame to [filePath] as a JPEG and reports it. */
    fun takeSnapshot(uid: Int, filePath: String?): Int {
        val (width, height) = videoSize
        val saved = filePath != null && runCatching {
            val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            File(filePath).apply { parentFile?.mkdirs() }.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.getOrDefault(false)
        fire { if (saved) onSnapshotTaken(uid, filePath, width, height, 0) else onSnapshotTaken(uid, filePath, 0, 0, -1) }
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
