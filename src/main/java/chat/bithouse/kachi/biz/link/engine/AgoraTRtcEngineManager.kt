/*
 * Wraps one Agora RtcEngine for a live-broadcast voice room and exposes its controls as
 * fire-and-forget calls. init creates the engine off the main thread, applies audio settings and
 * then completes engineReady. Every other command launches on the main-thread scope and first
 * awaits engineReady, so commands issued before init finishes simply wait for it. If init fails,
 * each later command receives that exception, logs it and does nothing. Engine callbacks go to a
 * handler built from this manager, and callers reach the shared object through instance.
 */
package chat.bithouse.kachi.biz.link.engine

import android.app.Activity
import android.content.Context
import chat.bithouse.kachi.R
import chat.bithouse.kachi.lib.log.Zlog
import com.ixrebex.DispatchersProvider
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY as AudioEqualizationConstant
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class AgoraTRtcEngineManager {

    /**
     * Written by getOrCreateRtcEngine after each creation and volatile so other threads see the
     * latest engine; the commands below never read it and go through engineReady instead.
     */
    @Volatile
    internal var rtcEngine: RtcEngine? = null
    /**
     * Assigned in init only after engine creation succeeds, so it stays null when creation fails.
     */
    internal var listener: TRTCListener? = null
    /**
     * Built once with a reference to this manager and passed to every engine config in initRtc.
     */
    internal val eventHandler: IRtcEngineEventHandler = RtcEventHandler(this)
    private val mutex = Mutex()
    /**
     * Runs on the main dispatcher under a plain Job, where one failing child would cancel the
     * whole scope; every launched body catches its own exceptions, which keeps later commands
     * running.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Gate for all commands. A CompletableDeferred completes only once, so after a second
     * successful init, waiting commands still get the first engine while rtcEngine points at the
     * new one.
     */
    internal var engineReady: CompletableDeferred<RtcEngine> = CompletableDeferred()
    internal var initDeferred = CompletableDeferred<Any?>()

    /**
     * Switches to the provider's dispatcher for the engine build, then returns the engine on the
     * caller's context, which is main when called from init.
     */
    private suspend fun initRtc(context: Context): RtcEngine = withContext(DispatchersProvider.dispatcher) {
        try {
            val config = RtcEngineConfig().apply {
                // The application context is used so the engine does not keep the Activity alive.
                mContext = context.applicationContext
                mAppId = context.getString(R.string.agora_app_id)
                mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
                mEventHandler = eventHandler
            }
            RtcEngine.create(config).also {
                Zlog.write("Room", "RtcEngine 初始化完成")
            }
        } catch (e: Exception) {
            Zlog.write("Room", "RtcEngine 初始化失败: ${e.message}")
            e.printStackTrace()
            // Rethrown so init's catch can fail engineReady instead of leaving commands waiting
            // forever.
            throw e
        }
    }

    /**
     * Builds a fresh engine on every call, never reusing rtcEngine, and records the new one before
     * returning it.
     */
    suspend fun getOrCreateRtcEngine(activity: Activity): RtcEngine {
        val ins = initRtc(activity)
        rtcEngine = ins
        return ins
    }

    fun exitRoom() {
        // Leaves the channel but keeps the engine, so a later joinLink can reuse the same awaited
        // instance.
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.leaveChannel()
            } catch (e: Exception) {
                Zlog.write(
                    "Room", "exitRoom --- e = ${e.message}"
                )
                e.printStackTrace()
            }

        }
    }

    /**
     * Drops back to audience and mutes the local stream; the role change comes first, and a
     * failure there skips the mute.
     */
    fun exitLink() {
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
                Zlog.write(
                    "Room", "exitLink --- true"
                )
                ins.muteLocalAudioStream(true)
            } catch (e: Exception) {
                Zlog.write(
                    "Room", "exitLink --- e = ${e.message}"
                )
                e.printStackTrace()
            }

        }
    }

    /**
     * Runs any block on the main thread; runCatching discards its exceptions silently and the
     * caller gets no result or error.
     */
    fun dispatchersMain(function: () -> Unit) {
        scope.launch {
            runCatching {
                function()
            }
        }
    }

    fun onEarMonitoringSwitch(on: Boolean) {
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.enableInEarMonitoring(on)
            } catch (e: Exception) {
                Zlog.write("Room", "onEarMonitoringSwitch: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun pauseAudioMixing() {
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.pauseAudioMixing()
            } catch (e: Exception) {
                Zlog.write("Room", "pauseAudioMixing: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun resumeAudioMixing() {
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.resumeAudioMixing()
            } catch (e: Exception) {
                Zlog.write("Room", "resumeAudioMixing: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun adjustAudioMixingVolume(volume: Int) {
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.adjustAudioMixingVolume(volume)
            } catch (e: Exception) {
                Zlog.write("Room", "adjustAudioMixingVolume: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun muteRemoteAudioStream(mute: Boolean) {
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.muteAllRemoteAudioStreams(mute)
            } catch (e: Exception) {
                Zlog.write("Room", "muteRemoteAudioStream: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun muteRecordingSignal(mute: Boolean) {
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.muteRecordingSignal(mute)
            } catch (e: Exception) {
                Zlog.write("Room", "muteRecordingSignal: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * 改变上麦音乐的开始播放的时间戳
     */
    fun setAudioMixingPosition(pos: Int) {
        // Per the Agora API the position is in milliseconds from the start of the mixing file.
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.setAudioMixingPosition(pos)
            } catch (e: Exception) {
                Zlog.write("Room", "setAudioMixingPosition: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun muteLocalAudioStream(isMute: Boolean) {
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.muteLocalAudioStream(isMute)
            } catch (e: Exception) {
                Zlog.write("Room", "muteLocalAudioStream: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * 申请上麦
     */
    fun joinLink(param: JoinLinkParam.AgoraParam) {
        // Applies mixing volume, pitch, effect preset and the six equalizer bands before joining,
        // so the voice settings are already in place when the channel starts; an exception in any
        // step skips the join.
        scope.launch {
            try {
                val ins = engineReady.await()
                Zlog.write(
                    "Room", "joinLink --- before behaviors = ${param.behaviors.joinToString()}"
                )
                ins.adjustAudioMixingVolume(param.bgmSoundSize)
                ins.setLocalVoicePitch(param.pitchType)
                ins.setAudioEffectPreset(param.earOptionInt)
                ins.setLocalVoiceEqualization(
                    AudioEqualizationConstant.AUDIO_EQUALIZATION_BAND_31, param.fx31
                )
                ins.setLocalVoiceEqualization(
                    AudioEqualizationConstant.AUDIO_EQUALIZATION_BAND_125, param.fx125
                )
                ins.setLocalVoiceEqualization(
                    AudioEqualizationConstant.AUDIO_EQUALIZATION_BAND_500, param.fx500
                )
                ins.setLocalVoiceEqualization(
                    AudioEqualizationConstant.AUDIO_EQUALIZATION_BAND_2K, param.fx2k
                )
                ins.setLocalVoiceEqualization(
                    AudioEqualizationConstant.AUDIO_EQUALIZATION_BAND_8K, param.fx8k
                )
                ins.setLocalVoiceEqualization(
                    AudioEqualizationConstant.AUDIO_EQUALIZATION_BAND_16K, param.fx16k
                )
                Zlog.write(
                    "Room", "joinLink --- behaviors = ${param.behaviors.joinToString()}"
                )
                // Suspends only this coroutine for the controller's interval; the main thread
                // stays free meanwhile.
                delay(DrawFxController.NET_STATUS_CHECK_INTERVAL_DELAY.toLong())
                Zlog.write(
                    "Room", "joinLink --- ${Config.getAgoraPsToken(param.agoraToken)}"
                )
                // The room's agora_channel_name, which the caller passes second (as token).
                ins.joinChannel(
                    Config.getAgoraPsToken(param.agoraToken),
                    param.token,
                    param.uid,
                    ChannelMediaOptions()
                ).apply {
                    // A negative return is the engine's failure code; it is only logged, with no
                    // retry and no call to the listener.
                    if (this < 0) {
                        Zlog.write(
                            "Room", "joinLink --- joinChannel 失败 code = $this"
                        )
                    }
                }
            } catch (e: Exception) {
                Zlog.write(
                    "Room", "joinLink --- e = ${e.message}"
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * Passes the new token to the engine already in the channel, without leaving or rejoining.
     */
    fun renewToken(token: String) {
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.renewToken(token)
            } catch (e: Exception) {
                Zlog.write("Room", "renewToken: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Makes the user a broadcaster and turns on the speakerphone only when it is off, so repeated
     * calls leave audio routing unchanged.
     */
    fun refreshRtcListener() {
        Zlog.write("Room", "------>refreshRtcListener")
        scope.launch {
            try {
                val ins = engineReady.await()
                ins.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                if (ins.isSpeakerphoneEnabled.not()) {
                    ins.setEnableSpeakerphone(true)
                }
            } catch (e: Exception) {
                Zlog.write("Room", "refreshRtcListener: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun startOnMic(needMute: Boolean) {
        scope.launch {
            try {
                val ins = engineReady.await()
                // The mute state is set before the role switch, so the stream starts as a
                // broadcaster already muted or unmuted as requested.
                ins.muteLocalAudioStream(needMute)
                ins.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            } catch (e: Exception) {
                Zlog.write(
                    "Room", "startOnMic --- e = ${e.message}"
                )
                e.printStackTrace()
            }

        }
    }

    /**
     * 播放BGM
     *
     * @param loopCount 是否循环播放
     */
    fun startAudioMixing(filePath: String, loopCount: Boolean) {
        scope.launch {
            try {
                Zlog.write("Room", "开始播放音乐")
                val ins = engineReady.await()
                // Per the Agora API the cycle -1 loops the file without end and 1 plays it once;
                // loopback false lets remote users hear the mix too.
                ins.startAudioMixing(filePath, false, if (loopCount) -1 else 1)
            } catch (e: Exception) {
                Zlog.write("Room", "开始播放音乐失败:${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets up the engine once; all queued and later commands resume from the engineReady
     * completion here.
     */
    fun init(param: InitParam) {
        scope.launch {
            try {
                // A null activity throws here and the catch below fails engineReady, so every
                // waiting command logs that error.
                val ins = getOrCreateRtcEngine(param.activity!!)
                listener = param.listener
                if (param.enabled) {
                    // In-ear monitoring is only turned on here; false leaves the engine default
                    // untouched.
                    ins.enableInEarMonitoring(true)
                }
                ins.setAudioScenario(Constants.AUDIO_SCENARIO_GAME_STREAMING)
                ins.setAudioProfile(2)
                // Reports speaker volumes every 500 ms with smoothing factor 3 and local voice
                // activity detection on.
                ins.enableAudioVolumeIndication(500, 3, true)
                Zlog.write(
                    "Room", "initLink:初始化RTC 完成 engine = $ins"
                )
                // Resumes every command waiting on engineReady, in launch order on the main
                // thread.
                engineReady.complete(ins)
            } catch (e: Exception) {
                // Completing exceptionally makes each await, current and future, throw this same
                // exception.
                engineReady.completeExceptionally(e)
                Zlog.write(
                    "Room", "initLink: 初始化RTC失败: ${e.message}"
                )
                e.printStackTrace()
            }

        }
    }

    companion object {
        /**
         * Synchronized lazy creation gives the process one shared manager even when first touched
         * from several threads.
         */
        val instance: AgoraTRtcEngineManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AgoraTRtcEngineManager()
        }
    }
}
