package com.midazo

import android.content.Context
import android.view.TextureView
import android.widget.FrameLayout

import chat.bithouse.kachi.R
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.video.VideoCallActivity
import chat.bithouse.kachi.video.vm.AttachAudioFrameCallback

import com.midazo.data.BizVideoRtcState
import com.midazo.data.MixedAudioFrameData
import com.midazo.faceunity.FaceUnityBeautyAPI
import com.midazo.faceunity.MirrorMode
import com.midazo.setRemoteVideoEnable as setRemoteVideoEnableRoutine
import com.midazo.switchCamera as switchCameraRoutine

import io.agora.rtc2.IAudioFrameObserver
import io.agora.rtc2.RtcEngine

import java.io.File
import java.nio.ByteBuffer

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 音视频通话管理：one call's use of the shared RTC engine (views, ringtone, channel, mute state,
 * beauty). Each call screen makes its own manager and releases it in onDestroy; the engine itself
 * is created once by [initRtc] and kept for the app's lifetime.
 */
class BizAudioAndVideoManager {
    /** Completed with the engine once [init] has set it up; release cancels it. */
    val engineDeferred = CompletableDeferred<RtcEngine>()
    val mRtcEngineDeferred get() = engineDeferred

    val mainScope = MainScope()
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var localContainer: FrameLayout? = null
    var remoteContainer: FrameLayout? = null
    var localTextureView: TextureView? = null
    var remoteTextureView: TextureView? = null
    var localUid = 0
    var remoteUid = 0

    /** Receives the engine's events as [BizVideoRtcState]s. */
    var videoFrameCallback: ((BizVideoRtcState) -> Unit)? = null

    /** Set once this user (or the first remote frame) is in the channel. */
    var inChannel = false

    /** Consecutive poor network reports, of the local user (frameWidth) and the remote one (frameHeight). */
    var frameWidth = 0
    var frameHeight = 0

    /** Folder of the ringtone files (copied from the assets at start-up). */
    var cutImageFile: File? = null

    var beautyApi: FaceUnityBeautyAPI? = null

    /** Whether the mixed audio of the call is handed on; off until the server asks for a capture. */
    var mixedAudioEnabled = false

    /** Sends a capture message (callId, message) on the socket. */
    var mixAudioCallback: ((String, String) -> Unit)? = null

    /** The engine's raw audio frames: the call's mixed audio goes to the capture while [mixedAudioEnabled]. */
    val audioFrameObserver = object : IAudioFrameObserver {
        override fun onMixedAudioFrame(
            channelId: String?, type: Int, samplesPerChannel: Int, bytesPerSample: Int, channels: Int,
            samplesPerSec: Int, buffer: ByteBuffer?, renderTimeMs: Long, avsync_type: Int
        ): Boolean {
            if (mixedAudioEnabled && buffer != null) {
                val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
                AttachAudioFrameCallback(MixedAudioFrameData(bytes, samplesPerChannel, channels, samplesPerSec))
            }
            return true
        }
    }

    private val rtcHandler = RtcHandler(this)

    /** The shared engine, with this manager's event handler added. */
    suspend fun getOrCreateRtcEngine(context: Context): RtcEngine =
        initRtc(context, null).also { it.addHandler(rtcHandler) }

    /**
     * Sets up the engine, views and ringtone (the calling or the ringing one) for this call;
     * [callback] receives the engine's events on the main thread.
     */
    fun init(
        activity: VideoCallActivity,
        localContainer: FrameLayout?,
        remoteContainer: FrameLayout?,
        localUid: Int,
        remoteUid: Int,
        isCalling: Boolean,
        audioOnly: Boolean,
        enableBeauty: Boolean,
        callback: (BizVideoRtcState) -> Unit
    ) {
        val startTime = System.currentTimeMillis()
        mainScope.launch {
            initRtcSession(startTime, this@BizAudioAndVideoManager, activity, localContainer, remoteContainer,
                localUid, remoteUid, audioOnly, isCalling, enableBeauty, callback)
        }
    }

    /** Attaches FaceUnity beauty to the engine's camera frames, mirroring the local view only. */
    suspend fun initBeautyApi() {
        beautyApi?.initialize(FaceUnityBeautyAPI.Config(engineDeferred.await(), BeautyStatsCallback(), MirrorMode.MIRROR_LOCAL_ONLY))
    }

    /** The call is answered: the ringtone stops. */
    fun startTalking() = mainScope.launch { stopPlayMp3() }

    /** The call is answered: the remote video is bound to the other user again. */
    fun startVideo() = mainScope.launch { reSetupRemoteVideoRoutine(this@BizAudioAndVideoManager) }

    /** Starts the face detection whose reports become [BizVideoRtcState.FaceCheck]. */
    fun startFaceCheck() = mainScope.launch { engineDeferred.await().enableFaceDetection(true) }

    /** The call is answered: the microphone sends when [enable], remote audio plays. */
    fun startAudio(enable: Boolean) = mainScope.launch { applyDefaultSoundEnable(enable) }

    /** The camera permission was granted: the preview starts. */
    fun initCamera() = mainScope.launch { startPreview() }

    /** The microphone permission was granted: local and remote audio are on. */
    fun initMic() = mainScope.launch { applyOpenAudio() }

    fun setLocalAudioEnabled(enable: Boolean) = mainScope.launch { setSoundEnable(enable) }

    fun setLocalVideoEnable(enable: Boolean) = mainScope.launch { applyLocalVideoEnable(enable) }

    fun setRemoteVideoEnable(enable: Boolean) = mainScope.launch { setRemoteVideoEnableRoutine(enable) }

    fun switchCamera() = mainScope.launch { switchCameraRoutine() }

    /** Snapshots the local video to [filePath]; the engine reports it as [BizVideoRtcState.CutImage]. */
    fun openCutImage(filePath: String) = mainScope.launch { openCutImageRoutine(this@BizAudioAndVideoManager, filePath) }

    /** Before a join: the channel state and the poor-network counts start over. */
    fun prepareChannel() {
        inChannel = false
        frameWidth = 0
        frameHeight = 0
    }

    fun joinChannel(token: String, channelName: String, isAudioOnly: Boolean) =
        mainScope.launch { joinChannelRoutine(this@BizAudioAndVideoManager, isAudioOnly, token, channelName) }

    fun refreshToken(token: String) = mainScope.launch { refreshTokenRoutine(this@BizAudioAndVideoManager, token) }

    fun onDestroy() = releaseRoutine(this)

    /** Leaves the channel, stops the ringtone and detaches this call's views and handler from the engine. */
    fun release() {
        videoFrameCallback = null
        beautyApi?.release()
        beautyApi = null
        localContainer?.removeAllViews()
        remoteContainer?.removeAllViews()
        if (engineDeferred.isCompleted && !engineDeferred.isCancelled) {
            engineDeferred.getCompleted().apply {
                stopAudioMixing()
                leaveChannel()
                registerAudioFrameObserver(null)
                removeHandler(rtcHandler)
            }
        }
        inChannel = false
    }

    companion object {
        private var engine: RtcEngine? = null

        /** Creates the app's RTC engine once (at start-up or with the first call) and returns it. */
        suspend fun initRtc(context: Context, handler: io.agora.rtc2.IRtcEngineEventHandler?): RtcEngine =
            withContext(Dispatchers.Main) {
                engine ?: RtcEngine.create(context.applicationContext, context.getString(R.string.agora_app_id), handler).also {
                    engine = it
                    Zlog.write("BizVideoManager", "initRtc engine = $it")
                }
            }
    }
}
