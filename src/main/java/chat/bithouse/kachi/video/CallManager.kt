package chat.bithouse.kachi.video

import android.util.Base64

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.EndCallEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.video.api.VideoCallApi
import chat.bithouse.kachi.video.bean.CheckNoFace
import chat.bithouse.kachi.video.bean.EventOpenVideo
import chat.bithouse.kachi.video.dialog.EvaluateCallDialog
import chat.bithouse.kachi.video.request.JudgeListRequest
import chat.bithouse.kachi.video.vm.RecordingState

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.midazo.data.MixedAudioFrameData

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通话管理：subscribed to the call screen's events, and the capture the server asks for (message
 * 2012) of a call's mixed audio: from [CaptureSession.begin] seconds into the talk for
 * [CaptureSession.duration] seconds, then reported to /audioCapture/report.
 */
class CallManager private constructor() {

    /** A new call screen: a capture left over from an earlier call is ended. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventOpenVideo) {
        Zlog.write("CallManager", "onVideoCallStarted")
        synchronized(audioCapture.lock) { audioCapture.session.also { audioCapture.session = null } }
            ?.finalizeCapture("newCall")
    }

    /**
     * A call that was talked through ended: when the server asks for a rating (judgeList), the
     * rating dialog of the other side opens on the screen under the closing call screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EndCallEvent) {
        if (!event.isTalking) return
        JudgeListRequest().apply {
            callId = event.callId
            listener = object : SimpleModelRequestListener<CheckNoFace>() {
                override fun onData(info: BizInfo<*>) {
                    if ((info.data as CheckNoFace?)?.isJudge != 1) return
                    val activity = ActivityUtils.getActivityList().firstOrNull { it is FragmentActivity && it !is VideoCallActivity && !it.isFinishing }
                        as FragmentActivity? ?: return
                    EvaluateCallDialog().apply {
                        channelId = event.callId
                        targetUid = event.uid?.toLongOrNull()
                    }.show(activity.supportFragmentManager, "EvaluateCallDialog")
                }
            }
        }.execute()
    }

    /** The capture in progress; read and replaced under [lock]. */
    class AudioCapture {
        val lock = Any()
        var session: CaptureSession? = null
    }

    /** One capture: the PCM of the frames between begin and begin + duration seconds. */
    class CaptureSession(val callId: String, val begin: Int, val duration: Int, val otherUid: String) {
        private val pcm = ByteArrayOutputStream()
        private var seconds = 0.0
        private var sampleRate = 0
        private var channels = 0

        /** Adds a frame; true once the capture has its full duration. */
        fun append(frame: MixedAudioFrameData): Boolean {
            if (seconds >= begin) pcm.write(frame.buffer)
            sampleRate = frame.samplesPerSec
            channels = frame.channels
            if (frame.samplesPerSec > 0) seconds += frame.samplesPerChannel.toDouble() / frame.samplesPerSec
            return seconds >= begin + duration
        }

        /** Ends the capture for [reason] and reports what it holds. */
        fun finalizeCapture(reason: String) {
            Zlog.write("CallManager", "finalizeCapture callId=$callId reason=$reason bytes=${pcm.size()}")
            dispatchMixedAudioFrameCaptureState(false)
            val params = JsonObject().apply {
                addProperty("callId", callId)
                addProperty("otherUid", otherUid)
                addProperty("reason", reason)
                addProperty("sampleRate", sampleRate)
                addProperty("channels", channels)
                addProperty("audio", Base64.encodeToString(pcm.toByteArray(), Base64.NO_WRAP))
            }
            scope.launch {
                runCatching { RetrofitClient.getInstance().retrofit.create(VideoCallApi::class.java).reportAudioCapture(params) }
                    .onFailure { captureStateListener?.invoke(RecordingState.Error(it)) }
            }
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { CallManager() }
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        @JvmStatic
        fun getInstance() = instance

        val audioCapture = AudioCapture()

        /** Receives the capture's state; set by the call screen's view model. */
        var captureStateListener: ((RecordingState) -> Unit)? = null

        fun dispatchMixedAudioFrameCaptureState(capturing: Boolean) {
            captureStateListener?.invoke(if (capturing) RecordingState.Recording else RecordingState.Stopped)
        }

        /** Starts a capture for the call, ending one still running. */
        fun startMixedAudioCapture(callId: String, begin: Int, duration: Int, otherUid: String) {
            synchronized(audioCapture.lock) {
                audioCapture.session.also { audioCapture.session = CaptureSession(callId, begin, duration, otherUid) }
            }?.finalizeCapture("restart")
            dispatchMixedAudioFrameCaptureState(true)
        }

        /** A frame of the call's mixed audio; the capture ends once it is full. */
        fun onMixedAudioFrame(data: MixedAudioFrameData) {
            val session = synchronized(audioCapture.lock) {
                val s = audioCapture.session ?: return
                if (!s.append(data)) return
                audioCapture.session = null
                s
            }
            session.finalizeCapture("complete")
        }
    }
}
