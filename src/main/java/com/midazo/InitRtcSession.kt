/*
 * Builds and configures the RTC engine for a call, records the containers and uids on the manager,
 * and then completes manager.engineDeferred. The other routines in this package await that
 * deferred before they touch the engine. Unless audioOnly is set, it sets up 720p front-camera
 * video with local and remote texture views and starts the preview. It then loops a ring tone from
 * the cache and, if enabled, creates the beauty API. Both success and failure report an UpLoadLog
 * JSON through callback, and on failure the deferred is completed exceptionally so that awaiters
 * receive the exception.
 */
package com.midazo

import android.view.TextureView
import android.widget.FrameLayout

import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.video.VideoCallActivity

import com.midazo.data.BizVideoRtcState
import com.midazo.faceunity.createFaceUnityBeautyAPI

import io.agora.rtc2.Constants
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

import java.io.File

import kotlinx.coroutines.launch

import org.json.JSONObject

suspend fun initRtcSession(
    startTime: Long,
    manager: BizAudioAndVideoManager,
    activity: VideoCallActivity,
    localContainer: FrameLayout?,
    remoteContainer: FrameLayout?,
    localUid: Int,
    remoteUid: Int,
    audioOnly: Boolean,
    isCalling: Boolean,
    enableBeauty: Boolean,
    callback: (BizVideoRtcState) -> Unit
) {
    try {
        val launchStart = System.currentTimeMillis()
        Zlog.write(
            "BizVideoManager",
            "init launch start launch dx = ${launchStart - startTime}"
        )
        val engine = manager.getOrCreateRtcEngine(activity).also { engine ->
            engine.registerAudioFrameObserver(manager.audioFrameObserver)
            // Mixed audio frames go to the observer at 44100 Hz, mono, in blocks of 1024 samples
            // per call.
            engine.setMixedAudioFrameParameters(44100, 1, 1024)
            engine.enableFaceDetection(false)
        }
        Zlog.write(
            "BizVideoManager",
            "init launch get engine dx = ${System.currentTimeMillis() - launchStart}"
        )

        manager.localContainer = localContainer
        manager.remoteContainer = remoteContainer
        manager.localUid = localUid
        manager.remoteUid = remoteUid
        // Frame events are posted to mainScope, but the UpLoadLog calls below invoke callback
        // directly on whatever context this suspend function runs in.
        manager.videoFrameCallback = {
            manager.mainScope.launch {
                callback(it)
            }
        }

        if (!audioOnly) {
            // 分辨率对齐
            val mVideoEncoderConfiguration = VideoEncoderConfiguration().also {
                it.dimensions = VideoEncoderConfiguration.VD_1280x720
            }
            engine.setVideoEncoderConfiguration(mVideoEncoderConfiguration)
            engine.enableVideo()

            // 切换摄像头
            engine.switchCameraDirection(CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT)

            manager.localTextureView = TextureView(activity)
            // If a container is null, the view is still created and bound to the engine, but it is
            // never attached to any layout.
            localContainer?.addView(manager.localTextureView!!)
            engine.setupLocalVideo(VideoCanvas(manager.localTextureView, Constants.RENDER_MODE_HIDDEN, localUid))
            manager.remoteTextureView = TextureView(activity)
            remoteContainer?.addView(manager.remoteTextureView!!)
            engine.setupRemoteVideo(
                VideoCanvas(
                    manager.remoteTextureView,
                    Constants.RENDER_MODE_HIDDEN,
                    remoteUid
                )
            )
            engine.startPreview()
        }

        // The ring-tone paths below are built from this directory.
        manager.cutImageFile = File(activity.cacheDir, "assets")

        // An outgoing call (isCalling) plays Video_call.mp3, and an incoming call plays
        // Video_received.mp3.
        val filePath = if (isCalling)
            "${manager.cutImageFile?.path}${File.separator}Video_call.mp3"
        else
            "${manager.cutImageFile?.path}${File.separator}Video_received.mp3"

        val localFile = File(filePath)
        // The file's existence is only logged; mixing starts even when the file is missing.
        Zlog.write(
            "BizVideoManager",
            "filePath = $filePath ---- localFile exists = ${localFile.exists()}"
        )
        // With loopback true the tone plays only locally, and a cycle of -1 loops it until it is
        // stopped.
        engine.startAudioMixing(filePath, true, -1)

        // Notify that engine is ready
        manager.engineDeferred.complete(engine)

        // The beauty API is created after the deferred completes, so routines that await the
        // engine can run before beautyApi is set.
        if (!audioOnly) {
            if (enableBeauty) {
                // 使用FaceUnity美颜
                manager.beautyApi = createFaceUnityBeautyAPI()
                manager.initBeautyApi()
            }
        }

        callback(
            BizVideoRtcState.UpLoadLog(
                JSONObject().apply {
                    put("currentUid", localUid.toString())
                    put("targetUid", remoteUid.toString())
                    put("method", "init")
                }.toString()
            )
        )
    } catch (e: Exception) {
        callback(
            BizVideoRtcState.UpLoadLog(
                JSONObject().apply {
                    put("currentUid", localUid.toString())
                    put("targetUid", remoteUid.toString())
                    put("msg", e.message.toString())
                    put("method", "init_error")
                }.toString()
            )
        )
        // Routines awaiting the deferred now throw this exception into their own catch blocks.
        manager.engineDeferred.completeExceptionally(e)
    }
}
