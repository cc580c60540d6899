/*
 * Holds the state of a one-to-one audio or video call. It turns user actions, socket messages and
 * RTC engine events into state changes, outgoing socket messages and one-shot effects. Every input
 * arrives as a VideoCallIntent through handleIntent, which reads a snapshot of uiState, updates
 * the MutableStateFlow, drives the attached BizAudioAndVideoManager and emits effects such as
 * toasts, dialogs, permission requests and Finish for the screen to act on. Engine calls do
 * nothing until attachAudioAndVideoManager has run, because every one of them goes through the
 * nullable audioVideoManager. The duration ticker, join retry, channel-join and invitation-check
 * jobs are kept in fields, so starting one again cancels the earlier run, and onCleared releases
 * the engine and the global capture listener.
 */
package chat.bithouse.kachi.video.vm

import android.Manifest
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.event.EndCallEvent
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.user.manager.BizUserFollowManager
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.room.utils.RoomUtils
import chat.bithouse.kachi.video.CallManager
import chat.bithouse.kachi.video.VideoCallActivity
import chat.bithouse.kachi.video.bean.CallPhase
import chat.bithouse.kachi.video.bean.ChargeAfterState
import chat.bithouse.kachi.video.bean.FaceCheckState
import chat.bithouse.kachi.video.bean.HangState
import chat.bithouse.kachi.video.bean.HideWindowState
import chat.bithouse.kachi.video.bean.InitiateVideoCallState
import chat.bithouse.kachi.video.bean.NoCoinState
import chat.bithouse.kachi.video.bean.PermissionSource
import chat.bithouse.kachi.video.bean.PermissionState
import chat.bithouse.kachi.video.bean.PoorNetworkState
import chat.bithouse.kachi.video.bean.VideoCallEffect
import chat.bithouse.kachi.video.bean.VideoCallIntent
import chat.bithouse.kachi.video.bean.VideoCallUiState
import chat.bithouse.kachi.video.bean.VideoCameraState
import chat.bithouse.kachi.video.bean.VideoCameraSwitchState
import chat.bithouse.kachi.video.bean.VideoSoundState
import chat.bithouse.kachi.video.bean.WindowState
import com.midazo.BizAudioAndVideoManager
import com.midazo.data.BizVideoRtcState
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class VideoCallVM : ViewModel() {
    /**
     * The call starts idle with callType -1, sound and both cameras on, the local view in the big
     * frame, and both permissions Denied until a GetPermission intent arrives. Fields not listed
     * keep the defaults of VideoCallUiState. The screen reads the read-only uiStateFlow view of
     * this flow.
     */
    internal val uiState = MutableStateFlow(
        VideoCallUiState(
            callPhase = CallPhase.IDLE,
            callType = -1,
            soundState = VideoSoundState.ON,
            cameraState = VideoCameraState.ON,
            remoteCameraState = VideoCameraState.ON,
            cameraSwitchState = VideoCameraSwitchState.Forward,
            windowState = WindowState.InBigFrame,
            showHideActionState = HideWindowState.InShow,
            noCoinState = NoCoinState.Hide,
            chargeAfterState = ChargeAfterState.Hide,
            hangState = HangState.Enable,
            cameraPermissionState = PermissionState.Denied,
            micPermissionState = PermissionState.Denied,
            poorNetworkState = PoorNetworkState.NetworkGood(null),
            faceCheckState = FaceCheckState.NoFaceTime(null),
            durationSeconds = 0,
            initialDataFail = false
        )
    )

    val uiStateFlow: StateFlow<VideoCallUiState> = uiState.asStateFlow()

    /**
     * With no replay and room for one extra item, tryEmit never suspends. An effect sent while no
     * collector is subscribed is not kept. While a collector is busy only one more effect waits;
     * further tryEmit calls return false and those effects are dropped.
     */
    internal val effectFlow = MutableSharedFlow<VideoCallEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<VideoCallEffect> = effectFlow.asSharedFlow()

    /**
     * Set by attachAudioAndVideoManager and cleared in onCleared. Every engine call in this class
     * goes through ?. or let, so each one is skipped while this is null.
     */
    internal var audioVideoManager: BizAudioAndVideoManager? = null
    /**
     * Filled from the screenshot config of a talking message: cutWidth takes the interval and
     * cutHeight the maximum count. Both are sent along with each uploaded screenshot.
     */
    private var cutWidth = 0
    private var cutHeight = 0

    /**
     * Duration ticker started by a talking message; it is cancelled before a new one starts, so
     * only one ticker updates durationSeconds.
     */
    private var countDownJob: Job? = null
    /**
     * Retry of a failed channel join; each RTC error that finds a pending join message replaces
     * the previous retry.
     */
    private var tryJoinJob: Job? = null
    /**
     * Invitation check loop; checkInvitation cancels the old one before launching the next.
     */
    internal var checkInvitationJob: Job? = null
    /**
     * Path of the last CutImage that was uploaded; a repeat of the same path is not uploaded
     * again.
     */
    private var lastCutImageUrl = ""
    /**
     * Runs CharegeMonitor.startJoinChannel after a join message; it is cancelled and cleared once
     * the RTC join reports Success.
     */
    private var joinChannelJob: Job? = null

    /**
     * Turns mixed audio off and drops its callback before onDestroy, then unhooks the CallManager
     * listener so it no longer calls into this cleared ViewModel.
     */
    override fun onCleared() {
        audioVideoManager?.let {
            it.mixedAudioEnabled = false
            it.mixAudioCallback = null
            it.onDestroy()
        }

        CallManager.captureStateListener = null
        audioVideoManager = null
    }

    /**
     * Mixed audio chunks from the engine are forwarded with their call id by
     * VideoSocketDispatcher. CallManager capture states come back into handleIntent as intents.
     * Mixed audio starts disabled and is switched on only by the Recording state.
     */
    internal fun attachAudioAndVideoManager(manager: BizAudioAndVideoManager) {
        audioVideoManager = manager
        manager.mixAudioCallback = { callId, message ->
            VideoSocketDispatcher.sendFemaleMixAudioMessage(callId, message)
        }
        // captureStateListener is a single property, so this assignment replaces any listener set
        // before, and onCleared has to null it.
        CallManager.captureStateListener = { state ->
            when (state) {
                is RecordingState.Error -> {
                    handleIntent(intent = VideoCallIntent.CaptureRecordingError(state.throwable))
                }

                RecordingState.Recording -> {
                    handleIntent(intent = VideoCallIntent.CaptureRecordingStarted)
                }

                RecordingState.Stopped -> {
                    handleIntent(intent = VideoCallIntent.CaptureRecordingStopped)
                }
            }
        }

        manager.mixedAudioEnabled = false
    }

    internal fun checkInvitation(
        callId: Long,
        from: String,
    ) {
        // The previous check is cancelled, so only one loop sends the check at a time.
        checkInvitationJob?.cancel()
        // The loop receives this ViewModel, the caller and the call id. It stops when the next
        // checkInvitation cancels it or when viewModelScope is cleared.
        checkInvitationJob = viewModelScope.launch {
            checkInvitationLoop(this@VideoCallVM, from, callId)
        }
    }

    /**
     * Single entry point for every input. currentState is read once at the start, so branches
     * using it act on the state as it was when the intent arrived. Branches reading uiState.value
     * later see updates made earlier in the same branch.
     */
    internal fun handleIntent(intent: VideoCallIntent) {
        val currentState = uiStateFlow.value
        when (intent) {
            is VideoCallIntent.LoadInitialData -> {
                // Loading runs in launchInViewModel, and handleLoadData receives the whole intent.
                launchInViewModel({ handleLoadData(intent) })
            }

            is VideoCallIntent.OnSocketMessageReceived -> {
                // Socket messages are handled by their code; a code not listed here changes
                // nothing.
                when (intent.code) {
                    "2010" -> {
                        // joinChannel stores the raw message as pendingMessage before joining, so
                        // an RTC Error can retry with it. The charge monitor is then restarted
                        // with the call id held in uiState at that moment.
                        joinChannel(intent.msg)
                        joinChannelJob?.cancel()
                        joinChannelJob = viewModelScope.launch {
                            CharegeMonitor.startJoinChannel(uiState.value.callId)
                        }
                    }

                    "2000" -> {
                        // These values are taken before finishCall moves the phase to Ended, so
                        // EndCallEvent still reports whether the call was talking and how long it
                        // lasted.
                        val callPhase = currentState.callPhase
                        val callType = currentState.callType
                        val otherUid = currentState.targetUserInfo?.uid
                        val uid = currentState.currentUserInfo?.uid
                        val callId = currentState.callId
                        val duration = currentState.durationSeconds
                        val isTalking = callPhase is CallPhase.Talking

                        // 忽略早于本次通话开始时间的关闭消息
                        val startTime = currentState.callStartTime ?: 0L
                        val messageTime = VideoMessageData.fromJson(intent.msg)?.time ?: 0L
                        // A close message is dropped only when both times are known and the
                        // message is older than the call start. For example, start 5000 and
                        // message 4000 returns here. A time missing on either side reads as 0 and
                        // lets the close go through.
                        if (startTime != 0L && messageTime != 0L && startTime > messageTime) return

                        // The toast appears only while waiting or answering, for an incoming or
                        // callback video call, and only when the current user is male and this
                        // side did not cancel. clickCancel is set by sendCancelCall and
                        // sendHangUpRequest.
                        if (callPhase is CallPhase.WaitAnswer || callPhase is CallPhase.Answer) {
                            if (
                                (VideoCallActivity.isIncomingCall(callType) || VideoCallActivity.isCallbackCall(
                                    callType
                                )) &&
                                BizUtils.isMale() &&
                                !currentState.clickCancel &&
                                !VideoCallActivity.isAudioCall(callType)
                            ) {
                                effectFlow.tryEmit(
                                    VideoCallEffect.ShowToast(StringUtils.getString(R.string.nvyonghu_guaduan_toast))
                                )
                            }
                        }

                        finishCall("收到关闭页面通知")
                        // Posted after finishCall. The fields are crossed: uid carries the other
                        // user's uid and targetUid the current user's.
                        EventBusManager.getInstance().eventBus.post(
                            EndCallEvent(
                                uid = otherUid,
                                targetUid = uid,
                                callId = callId?.toString(),
                                duration = duration.toLong(),
                                videoCallType = callType,
                                isTalking = isTalking
                            )
                        )

                    }

                    "1010" -> { // 刷新余额
                        val content = VideoMessageData.fromJson(intent.msg)
                        val amount = content?.amount ?: 0L
                        // Only the balance of an existing wallet is replaced; with no wallet it
                        // stays null. An unparsable message or one without an amount sets the
                        // balance to 0.
                        uiState.update { it.copy(wallet = it.wallet?.copyWithBalance(amount)) }
                    }

                    "2012" -> {
                        // Moves the call into talking. In order, it works out when counting began,
                        // starts or disables mixed audio capture, switches the phase and frame,
                        // starts the ticker, then starts talking, video, screenshots and audio on
                        // the engine.
                        val state = uiState.value
                        val callType = state.callType
                        val currentUserInfo = state.currentUserInfo
                        val soundState = state.soundState

                        // A message that does not parse returns here and leaves the call
                        // untouched.
                        val messageData = VideoMessageData.fromJson(intent.msg) ?: return

                        val now = SystemClock.elapsedRealtime()
                        val clientNow = System.currentTimeMillis()

                        // 服务端时间小于 10^10 时按秒处理，换算成毫秒
                        val serverStart = messageData.time
                            ?.takeIf { it > 0 }
                            ?.let { raw -> if (raw < 10_000_000_000L) raw * 1000 else raw }

                        // The server start is moved onto the elapsedRealtime clock. If it lies
                        // 3000 ms before the device wall clock, offset is 3000 and counting starts
                        // 3000 ms before now, so the first tick shows 3. A negative offset (server
                        // ahead of the device) or one over 24 hours is ignored, and counting
                        // starts now.
                        var serverStartRealtime = now
                        if (serverStart != null) {
                            val offset = clientNow - serverStart
                            if (offset in 0L..(24 * 60 * 60 * 1000L)) {
                                serverStartRealtime = now - offset
                            }
                        }
                        // Captured by the ticker. Because elapsedRealtime is used, later changes
                        // to the device wall clock do not alter the counted duration.
                        val countStartRealtime = serverStartRealtime

                        val captureConfig = messageData.audioCaptureConfig
                        // Capture needs a call id (from state first, then from the message) and
                        // the other user's uid. If either is empty, or the message has no capture
                        // config, mixed audio is switched off instead. A missing begin or duration
                        // is passed as 0.
                        if (captureConfig != null) {
                            val callId = state.callId ?: messageData.callId
                            val callIdString = callId?.toString().orEmpty()
                            val targetUid = state.targetUserInfo?.uid.orEmpty()
                            if (callIdString.isEmpty() || targetUid.isEmpty()) {
                                Zlog.write(
                                    "VideoCallActivity",
                                    "skip startMixedAudioCapture because callId or otherUid missing, callId=$callIdString otherUid=$targetUid"
                                )
                                audioVideoManager?.mixedAudioEnabled = false
                            } else {
                                CallManager.startMixedAudioCapture(
                                    callIdString,
                                    captureConfig.begin ?: 0,
                                    captureConfig.duration ?: 0,
                                    targetUid
                                )
                            }
                        } else {
                            audioVideoManager?.mixedAudioEnabled = false
                        }

                        // Talking puts the local view in the small frame. StartForegroundService
                        // receives the call type, and NotifyExitRoom follows it.
                        uiState.update { it.copy(callPhase = CallPhase.Talking, windowState = WindowState.InSmallFrame) }
                        effectFlow.tryEmit(VideoCallEffect.StartForegroundService(callType))
                        effectFlow.tryEmit(VideoCallEffect.NotifyExitRoom)

                        // 启动计时任务并保存引用
                        countDownJob?.cancel()
                        // Each second the duration is recomputed from countStartRealtime rather
                        // than incremented, so slow delays do not add up: 2.5 s after the start it
                        // shows 2. Every tick also emits TrackVideoDuration with the current state
                        // and the message. The loop has no exit of its own and ends only when its
                        // job is cancelled.
                        countDownJob = launchInViewModel({
                            while (true) {
                                val durationSeconds =
                                    ((SystemClock.elapsedRealtime() - countStartRealtime) / 1000).toInt()
                                uiState.update { it.copy(durationSeconds = durationSeconds) }
                                effectFlow.tryEmit(
                                    VideoCallEffect.TrackVideoDuration(uiState.value, messageData, durationSeconds)
                                )
                                delay(1000)
                            }
                        })

                        // startAudio comes last and uses the sound state read before this branch,
                        // so a user who muted earlier stays muted.
                        audioVideoManager?.startTalking()

                        if (!VideoCallActivity.isAudioCall(callType)) {
                            audioVideoManager?.startVideo()
                            if (currentUserInfo != null && currentUserInfo.isFeMale()) {
                                audioVideoManager?.startFaceCheck()
                            }
                            // The screenshots the server asks for: from begin seconds into the
                            // talk, one snapshot of the local video every interval seconds,
                            // maxNum in all, each reported as a CutImage.
                            messageData.screenshotConfig?.let { config ->
                                cutWidth = config.interval ?: 0
                                cutHeight = config.maxNum ?: 0
                                // Example: begin 10, interval 30 and maxNum 3 take shots at about
                                // 10, 40 and 70 seconds into the talk, written as cut_<callId>_0
                                // to _2.jpg in the app cache dir. A missing maxNum means no shots,
                                // and a missing interval takes them back to back.
                                launchInViewModel({
                                    delay((config.begin ?: 0) * 1000L)
                                    repeat(cutHeight) { n ->
                                        audioVideoManager?.openCutImage(File(BizUtils.app.cacheDir, "cut_${messageData.callId}_$n.jpg").path)
                                        delay(cutWidth * 1000L)
                                    }
                                })
                            }
                        }

                        audioVideoManager?.startAudio(soundState == VideoSoundState.ON)
                    }

                    "2030" -> {
                        // When isShowChargeTip is true, the message's msg text is shown (empty if
                        // it is missing). Anything else, including an unparsable message, hides
                        // the tip.
                        val data = VideoMessageData.fromJson(intent.msg)

                        uiState.update {
                            it.copy(
                                noCoinState = if (data?.isShowChargeTip() == true) NoCoinState.TipDisplay(
                                    data.msg ?: ""
                                ) else NoCoinState.TipHide
                            )
                        }
                    }
                }
            }

            is VideoCallIntent.OnRtcState -> {
                when (val rtcState = intent.state) {
                    is BizVideoRtcState.FaceCheck -> {
                        // While UpLoadNoFace holds, the no-face report has already been sent and
                        // every later FaceCheck event returns here.
                        val faceCheckState = uiState.value.faceCheckState
                        if (faceCheckState is FaceCheckState.UpLoadNoFace) {
                            // 已上传无人脸，不需要处理
                            return
                        }
                        val recordTime = rtcState.time
                        // A noFace event resets the mark to NoFaceTime(null). Any other event
                        // arriving in NoFaceTime first stamps its time. A later one more than 5000
                        // past the stamp switches to UpLoadNoFace and reports once: stamp 1000
                        // then 6001 reports, while 6000 does not. In any other face state nothing
                        // changes.
                        if (rtcState.noFace) {
                            uiState.update { it.copy(faceCheckState = FaceCheckState.NoFaceTime(null)) }
                        } else
                            if (faceCheckState is FaceCheckState.NoFaceTime) {
                                // 获取开始无人脸的时间
                                val noFaceStart = faceCheckState.time
                                if (noFaceStart != null) {
                                    if (recordTime - noFaceStart > 5000) {
                                        // 已连续无人脸大于5s
                                        uiState.update { it.copy(faceCheckState = FaceCheckState.UpLoadNoFace) }
                                        // The ids are read after the switch; a missing one is sent
                                        // as an empty string.
                                        val reportState = uiState.value
                                        val localUid = reportState.currentUserInfo?.uid ?: ""
                                        val callId = reportState.callId?.toString() ?: ""
                                        val remoteUid = reportState.targetUserInfo?.uid ?: ""
                                        launchInViewModel({
                                            reportNoFace(localUid, callId, remoteUid)
                                        })
                                    }
                                } else {
                                    uiState.update { it.copy(faceCheckState = FaceCheckState.NoFaceTime(recordTime)) }
                                }
                            }
                    }

                    is BizVideoRtcState.PoorNetwork -> {
                        // isBad picks the variant, and the isPoor value is carried inside either
                        // variant.
                        val networkQuality = rtcState.isPoor
                        if (rtcState.isBad) {
                            uiState.update { it.copy(poorNetworkState = PoorNetworkState.PoorNetwork(networkQuality)) }
                        } else {
                            uiState.update { it.copy(poorNetworkState = PoorNetworkState.NetworkGood(networkQuality)) }
                        }
                    }

                    is BizVideoRtcState.UpLoadLog -> {
                        Zlog.write("VideoCallActivity", "rtc状态 = ${rtcState.log}")
                    }

                    is BizVideoRtcState.CutImage -> {
                        // A null path, or the same path as the last upload, is skipped, so each
                        // new screenshot uploads once. The upload flow is collected only to make
                        // it run, and its values are discarded.
                        val url = rtcState.url
                        val callId = uiState.value.callId
                        val targetUserId = uiState.value.targetUserInfo?.uid ?: ""
                        if (url == null || TextUtils.equals(lastCutImageUrl, url)) {
                            return
                        }

                        lastCutImageUrl = url
                        val callIdString = callId?.toString().orEmpty()

                        launchInViewModel({
                            VideoCallRepository.uploadScreenShot(
                                url = url,
                                callId = callIdString,
                                targetUid = targetUserId,
                                cutWidth = cutWidth,
                                cutHeight = cutHeight
                            ).collect {}
                        })
                    }

                    BizVideoRtcState.RemoteVideoClose -> {
                        uiState.update { it.copy(remoteCameraState = VideoCameraState.OFF) }
                    }

                    BizVideoRtcState.RemoteVideoOpen -> {
                        uiState.update { it.copy(remoteCameraState = VideoCameraState.ON) }
                    }

                    is BizVideoRtcState.Error -> {
                        // Only a join whose message is still pending is retried; joinChannel sets
                        // that message and Success clears it. Each new error cancels the earlier
                        // retry, so one retry strategy runs at a time.
                        val pendingMessage = uiState.value.pendingMessage

                        Zlog.write(
                            "VideoCallActivity",
                            "join error ----->error msg = ${rtcState.msg} ---- pending = $pendingMessage"
                        )
                        if (pendingMessage != null) {
                            tryJoinJob?.cancel()
                            tryJoinJob = launchInViewModel({
                                tryJoinChannel(pendingMessage)
                            })
                        }
                    }

                    BizVideoRtcState.TokenExpire -> {
                        // The token refresh runs in launchInViewModel; a missing call id is passed
                        // as an empty string.
                        val callIdValue = uiState.value.callId
                        val callIdString = callIdValue?.toString() ?: ""
                        launchInViewModel({
                            refreshCallRtcToken(callIdString)
                        })
                    }

                    is BizVideoRtcState.Success -> {
                        // Clearing pendingMessage stops later Error events from retrying. The
                        // engine's connect response is sent back over the socket, and the charge
                        // monitor job is cancelled and dropped.
                        uiState.update { it.copy(pendingMessage = null) }
                        val socket = BaseSocketBean<VideoMessageData>()
                        socket.type = "2013"
                        val data = VideoMessageData()
                        val connectResponse = rtcState.connectResponse
                        data.connectResponse = connectResponse
                        socket.setExtends(data)
                        SocketManager.sendBean(socket)
                        joinChannelJob?.cancel()
                        joinChannelJob = null

                        Zlog.write(
                            "TAG",
                            "加入RTC成功 = $connectResponse"
                        )
                    }
                }
            }

            // The mixed audio is handed to the capture only while it records.
            VideoCallIntent.CaptureRecordingStarted -> MixedAudioEnabledCallback(this).invoke(true)
            is VideoCallIntent.CaptureRecordingError,
            VideoCallIntent.CaptureRecordingStopped -> MixedAudioEnabledCallback(this).invoke(false)

            // Answering checks permissions first. The permission result comes back through
            // GetPermission and re-enters the same check.
            VideoCallIntent.ClickAnswer -> {
                checkPermissionsAndAnswer(currentState)
            }

            is VideoCallIntent.ConfirmHangUpWithReason -> {
                // Reasons chosen in the dialog go with the hang-up: callback calls use
                // sendHangUpRequest, and every other type is sent as a cancel.
                val reason = intent.reason
                val callType = currentState.callType

                if (VideoCallActivity.isCallbackCall(callType)) {
                    sendHangUpRequest(currentState, reason.type, reason.input)
                } else {
                    sendCancelCall(currentState, "取消通话", reason.type, reason.input)
                }
            }

            // While talking, a female current user gets a confirm dialog and anyone else cancels
            // at once. Before talking, an incoming call is cancelled unless hanging up is
            // disabled. An outgoing call with hanging up disabled shows the countdown; otherwise
            // it shows the cancel reasons from the call message if there are any, or else hangs up
            // (callback) or cancels directly.
            VideoCallIntent.ClickHangUp -> {
                val currentUserInfo = currentState.currentUserInfo
                val callPhase = currentState.callPhase
                val callType = currentState.callType
                if (callPhase is CallPhase.Talking) {
                    if (currentUserInfo != null && currentUserInfo.isFeMale()) {
                        effectFlow.tryEmit(
                            VideoCallEffect.HangUpConfirmDialog(
                                state = currentState
                            )
                        )
                    } else {
                        sendCancelCall(currentState, "拨打中-挂断-视频", null, null)
                    }
                } else {
                    val hangState = currentState.hangState
                    if (VideoCallActivity.isIncomingCall(callType)) {
                        if (hangState !is HangState.Disable) {
                            sendCancelCall(currentState, "未接听挂断", null, null)
                        }
                    } else {
                        if (hangState is HangState.Disable) {
                            effectFlow.tryEmit(VideoCallEffect.HangUpCountDown)
                        } else {
                            val cancelReasonData = currentState.videoMessageData?.cancelReason
                            if (cancelReasonData != null) {
                                effectFlow.tryEmit(VideoCallEffect.HangUpReason(cancelReasonData))
                            } else
                                if (VideoCallActivity.isCallbackCall(callType)) {
                                    sendHangUpRequest(currentState, null, null)
                                } else {
                                    sendCancelCall(currentState, "取消通话", null, null)
                                }
                        }
                    }
                }
            }

            is VideoCallIntent.ConfirmHangUp -> {
                // Confirmation from the talking dialog cancels with no reason types or text.
                sendCancelCall(currentState, "拨打中-挂断-视频", null, null)
            }


            VideoCallIntent.SwitchCamera -> {
                // The stored side flips between Forward and Back even when no engine is attached.
                val switchState = if (currentState.cameraSwitchState is VideoCameraSwitchState.Forward)
                    VideoCameraSwitchState.Back
                else
                    VideoCameraSwitchState.Forward

                audioVideoManager?.switchCamera()

                uiState.update { it.copy(cameraSwitchState = switchState) }
            }

            VideoCallIntent.ToggleCamera -> {
                // With camera permission Denied, the tap only requests it, and the GetPermission
                // result turns the camera on. Otherwise the flipped state is applied to the engine
                // first, then stored and tracked.
                if (currentState.cameraPermissionState is PermissionState.Denied) {
                    effectFlow.tryEmit(
                        VideoCallEffect.RequestPermission(
                            listOf(Manifest.permission.CAMERA),
                            PermissionSource.Camera
                        )
                    )
                } else {
                    val switchState = if (currentState.cameraState is VideoCameraState.OFF)
                        VideoCameraState.ON
                    else
                        VideoCameraState.OFF

                    // Built from the snapshot, and the whole uiState is then replaced with it.
                    val newUiState = currentState.copy(cameraState = switchState)

                    updateCameraState(newUiState)

                    uiState.update { newUiState }

                    effectFlow.tryEmit(VideoCallEffect.TrackCameraToggle(newUiState))
                }
            }

            VideoCallIntent.ToggleMute -> {
                // With mic permission Denied, the tap only requests it. Otherwise the flipped
                // sound state enables or disables local audio, then is stored and tracked.
                if (currentState.micPermissionState is PermissionState.Denied) {
                    effectFlow.tryEmit(
                        VideoCallEffect.RequestPermission(
                            listOf(Manifest.permission.RECORD_AUDIO),
                            PermissionSource.Mic
                        )
                    )
                } else {
                    val switchState = if (currentState.soundState is VideoSoundState.OFF)
                        VideoSoundState.ON
                    else
                        VideoSoundState.OFF

                    val newUiState = currentState.copy(soundState = switchState)

                    audioVideoManager?.setLocalAudioEnabled(
                        newUiState.soundState == VideoSoundState.ON
                    )

                    uiState.update { newUiState }

                    effectFlow.tryEmit(VideoCallEffect.TrackMicToggle(newUiState))
                }
            }

            VideoCallIntent.ToggleShowHideAction -> {
                // Audio calls have no hideable actions, so the toggle is ignored; otherwise
                // toggle() flips the visibility state.
                if (VideoCallActivity.isAudioCall(currentState.callType)) return
                val state = currentState.showHideActionState
                val switchState = state.toggle()
                uiState.update { it.copy(showHideActionState = switchState) }
            }

            VideoCallIntent.ToggleWindow -> {
                val switchState = if (currentState.windowState is WindowState.InBigFrame)
                    WindowState.InSmallFrame
                else
                    WindowState.InBigFrame

                audioVideoManager?.let { manager ->
                    val bigMode = switchState == WindowState.InBigFrame
                    // 先从两个容器中移除画面，再重新挂载，避免同一个 View 同时存在两个父容器
                    manager.localContainer?.removeAllViews()
                    manager.remoteContainer?.removeAllViews()
                    // In big mode the local view goes into remoteContainer and the remote view
                    // into localContainer. In small mode each view goes back into its own
                    // container.
                    if (bigMode) {
                        manager.remoteContainer?.addView(manager.localTextureView)
                        manager.localContainer?.addView(manager.remoteTextureView)
                    } else {
                        manager.remoteContainer?.addView(manager.remoteTextureView)
                        manager.localContainer?.addView(manager.localTextureView)
                    }
                }

                uiState.update { it.copy(windowState = switchState) }
            }

            is VideoCallIntent.GetPermission -> {
                handlePermissionResult(intent, currentState)
            }

            VideoCallIntent.Report -> {
                val uid = currentState.targetUserInfo?.uid ?: ""
                // The report dialog gets the other user's uid and type "3" for audio calls or "4"
                // for any other call.
                val reportType = if (VideoCallActivity.isAudioCall(currentState.callType)) "3" else "4"
                effectFlow.tryEmit(VideoCallEffect.ReportDialog(uid, reportType))
            }

            VideoCallIntent.AddFollow -> {
                val targetUserInfo = currentState.targetUserInfo
                // Following a blocked target first asks for confirmation, and AddFollowConfirm
                // then follows without this check. AddFollowListener receives this ViewModel for
                // the result.
                if (targetUserInfo != null && targetUserInfo.blocked) {
                    effectFlow.tryEmit(VideoCallEffect.AddFollowConfirmDialog(targetUserInfo))
                } else {
                    BizUserFollowManager.follow(targetUserInfo?.uid ?: "", AddFollowListener(this))
                }
            }

            VideoCallIntent.AddFollowConfirm -> {
                BizUserFollowManager.follow(currentState.targetUserInfo?.uid ?: "", AddFollowListener(this))
            }

            is VideoCallIntent.GiftCharge -> {
                // The dialog receives the whole state and whether it was opened for a gift.
                effectFlow.tryEmit(VideoCallEffect.GiftChargeDialog(currentState, intent.isGift))
            }

            VideoCallIntent.ShowGiftDialog -> {
                effectFlow.tryEmit(VideoCallEffect.GiftDialog(currentState))

            }

            is VideoCallIntent.GiftReceived -> {
                // Only gifts between exactly these two users pass: current user to the other, or
                // the other to the current user. An empty message, a missing uid, an unparsable
                // message or a gift involving anyone else emits nothing.
                val msg = intent.msg
                if (!TextUtils.isEmpty(msg)) {
                    val uid = currentState.currentUserInfo?.uid
                    val callUid = currentState.targetUserInfo?.uid
                    if (uid != null && callUid != null) {
                        val msgGroup = RoomUtils.parseRoomGiftInfo(msg)
                        if (msgGroup != null) {
                            val gift = msgGroup.extendsX
                            if (gift != null) {
                                if (uid == gift.sender?.uid && callUid == gift.receiver?.uid
                                ) {
                                    // 自己送给对方的礼物
                                } else if (callUid == gift.sender?.uid && uid == gift.receiver?.uid) {
                                    // 对方送给自己的礼物
                                } else {
                                    return
                                }

                                effectFlow.tryEmit(VideoCallEffect.OnGiftReceived(gift))
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * A male current user switches local video, and anyone else, including an unknown user,
     * switches remote video. OFF disables it and ON enables it.
     */
    internal fun updateCameraState(state: VideoCallUiState) {
        val cameraState = state.cameraState
        val currentUser = state.currentUserInfo

        if (cameraState == VideoCameraState.OFF) {
            if (currentUser?.isMale() == true) {
                audioVideoManager?.setLocalVideoEnable(enable = false)
            } else {
                audioVideoManager?.setRemoteVideoEnable(enable = false)
            }
        } else if (cameraState == VideoCameraState.ON) {
            if (currentUser?.isMale() == true) {
                audioVideoManager?.setLocalVideoEnable(enable = true)
            } else {
                audioVideoManager?.setRemoteVideoEnable(enable = true)
            }
        }
    }


    /**
     * Callback calls answer through executeMatchmakingAnswer, with errors passed to
     * handleMatchmakingError. Other calls need both user infos. They then pass the balance and
     * checkIsVerified checks, send the answer over the socket, move to Answer and clear
     * pendingAnswer.
     */
    internal fun executeAnswer(uiState: VideoCallUiState) {
        val callType = uiState.callType
        val callId = uiState.callId
        if (VideoCallActivity.isCallbackCall(callType)) {
            launchInViewModel({
                executeMatchmakingAnswer(callType, callId)
            }, { code, msg -> handleMatchmakingError(code, msg) })
        } else {
            if (uiState.targetUserInfo == null) return
            val personInfo = uiState.currentUserInfo ?: return
            val wallet = uiState.wallet
            val cost = uiState.cost
            val videoMessageData = uiState.videoMessageData

            // 男用户余额不足时弹出充值
            if (personInfo.isMale()) {
                val balanceP = wallet?.account?.balance_p ?: 0L
                // Example: cost 20, freeCost 0, balance_p 15 and a non-noble user stops here with
                // the charge dialog. A freeCost other than 0, or a balance of 20, lets the answer
                // go on. A null cost skips the check, and a missing wallet counts as balance 0.
                if (cost != null && cost.freeCost == 0 && balanceP < cost.cost && !AppConfig.isNobleUser()) {
                    Zlog.write("TAG", "男用户不够扣费")
                    effectFlow.tryEmit(
                        VideoCallEffect.ShowChargeDialog(uiState)
                    )
                    return
                }
            }

            // When checkIsVerified() is true for a non-noble user, the verification dialog is
            // shown and the call ends without answering.
            if (videoMessageData != null && videoMessageData.checkIsVerified() && !AppConfig.isNobleUser()) {
                effectFlow.tryEmit(
                    VideoCallEffect.ShowVerificationDialog(uiState)
                )
                finishCall("女用户未真人认证")
                return
            }

            val socket = BaseSocketBean<VideoMessageData>()
            socket.type = "2005"
            socket.setExtends(VideoMessageData().apply {
                this.callId = callId
            })
            SocketManager.sendBean(socket)

            Zlog.write("TAG", "接听成功")
            this.uiState.update { it.copy(callPhase = CallPhase.Answer, pendingAnswer = false) }
            effectFlow.tryEmit(VideoCallEffect.NotifyExitRoom)
        }
    }

    /**
     * Ends the call on this side: the phase becomes Ended and initialDataFail is cleared, then
     * Finish carries msg to the screen.
     */
    internal fun finishCall(msg: String) {
        uiState.update { it.copy(callPhase = CallPhase.Ended, initialDataFail = false) }
        effectFlow.tryEmit(VideoCallEffect.Finish(msg))
    }


    /**
     * Collects the missing permissions: the mic always, and the camera only for non-audio calls.
     * If any are missing, they are requested with source Answer. With permissions in place but no
     * target user yet, pendingAnswer and initialDataFail are set and nothing is sent; otherwise
     * executeAnswer runs.
     */
    private fun checkPermissionsAndAnswer(uiState: VideoCallUiState) {
        val callType = uiState.callType
        val permissions = mutableListOf<String>()
        if (uiState.micPermissionState !is PermissionState.Granted) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }
        if (!VideoCallActivity.isAudioCall(callType)) {
            if (uiState.cameraPermissionState !is PermissionState.Granted) {
                permissions.add(Manifest.permission.CAMERA)
            }
        }

        if (permissions.isNotEmpty()) {
            effectFlow.tryEmit(VideoCallEffect.RequestPermission(permissions, PermissionSource.Answer))
            return
        }

        if (uiState.targetUserInfo == null) {
            this.uiState.update {
                it.copy(
                    pendingAnswer = true,
                    initialDataFail = true
                )
            }
            return
        }

        executeAnswer(uiState)
    }


    /**
     * Sets the permission states of the given source to Granted and turns that device on, without
     * reading any other field of the intent. Answer covers the mic and, for non-audio calls, the
     * camera; Camera and Mic cover only their own device.
     */
    private fun handlePermissionResult(intent: VideoCallIntent.GetPermission, uiState: VideoCallUiState) {
        when {
            intent.source == PermissionSource.Answer -> {
                val isAudioCall = VideoCallActivity.isAudioCall(uiState.callType)

                val newUiState = uiState.copy(
                    soundState = VideoSoundState.ON,
                    cameraState = if (isAudioCall) uiState.cameraState else VideoCameraState.ON,
                    cameraPermissionState = if (isAudioCall) uiState.cameraPermissionState else PermissionState.Granted,
                    micPermissionState = PermissionState.Granted
                )

                this.uiState.update { newUiState }

                if (!isAudioCall) {
                    // 只有权限通过初始化后才可以设置是否开关摄像机
                    audioVideoManager?.initCamera()
                    updateCameraState(newUiState)
                }

                audioVideoManager?.initMic()

                audioVideoManager?.setLocalAudioEnabled(
                    newUiState.soundState == VideoSoundState.ON
                )

                // Reads this.uiState.value, not the parameter, so the Granted states just stored
                // are seen, nothing is requested again and the answer goes ahead.
                checkPermissionsAndAnswer(this.uiState.value)
            }

            intent.source == PermissionSource.Camera -> {
                val newUiState = uiState.copy(
                    cameraState = VideoCameraState.ON,
                    cameraPermissionState = PermissionState.Granted
                )

                this.uiState.update { newUiState }

                // The camera is initialised before updateCameraState applies the ON state.
                audioVideoManager?.initCamera()

                updateCameraState(newUiState)
            }

            intent.source == PermissionSource.Mic -> {
                val newUiState = uiState.copy(
                    soundState = VideoSoundState.ON,
                    micPermissionState = PermissionState.Granted
                )

                this.uiState.update { newUiState }

                // The mic is initialised before local audio is enabled.
                audioVideoManager?.initMic()

                audioVideoManager?.setLocalAudioEnabled(
                    newUiState.soundState == VideoSoundState.ON
                )
            }
        }
    }


    /**
     * Handles the reply to starting a call, and hanging up is re-enabled whatever the result.
     * Error shows a toast and finishes. GoldInadequate finishes except for callback calls, then
     * shows the first-charge dialog with the earlier snapshot. Success stores callId, moves to
     * Answer and maps callType 2 to 1 and 5 to 4; other types are unchanged.
     */
    fun handleInitiateResult(state: InitiateVideoCallState) {
        val currentState = uiState.value
        val callType = currentState.callType
        uiState.update { it.copy(hangState = HangState.Enable) }

        when (state) {
            is InitiateVideoCallState.Error -> {
                effectFlow.tryEmit(
                    VideoCallEffect.ShowToast(state.message)
                )

                finishCall("请求通话失败")
            }

            InitiateVideoCallState.GoldInadequate -> {
                if (!VideoCallActivity.isCallbackCall(callType)) {
                    finishCall("金币不足")
                }
                effectFlow.tryEmit(VideoCallEffect.FirstChargeDialog(currentState))
            }

            is InitiateVideoCallState.Success -> {
                val callId = state.value
                uiState.update { it.copy(callPhase = CallPhase.Answer, callId = callId) }
                effectFlow.tryEmit(VideoCallEffect.NotifyExitRoom)
                when (callType) {
                    2 -> {
                        uiState.update { it.copy(callType = 1) }
                    }

                    5 -> {
                        uiState.update { it.copy(callType = 4) }
                    }
                }
            }
        }
    }

    private fun sendCancelCall(
        currentState: VideoCallUiState,
        msg: String,
        type: List<Int>?,
        input: String?
    ) {
        // Setting clickCancel keeps the later close message from showing the hang-up toast on this
        // side. The cancel carries the call id and the optional reason types and text, then the
        // call finishes with msg.
        uiState.update { it.copy(clickCancel = true) }
        val callId = currentState.callId
        val socket = BaseSocketBean<VideoMessageData>()
        socket.type = "2020"
        socket.setExtends(VideoMessageData().apply {
            this.callId = callId
            this.cancelReasonText = input
            this.cancelReasonType = type
        })
        SocketManager.sendBean(socket)
        finishCall(msg)
    }

    private fun sendHangUpRequest(
        currentState: VideoCallUiState,
        type: List<Int>?,
        input: String?
    ) {
        uiState.update { it.copy(clickCancel = true) }
        val callId = currentState.callId
        val messageType =
            if (currentState.callType == 5) "2320" else "2120"
        val socket = BaseSocketBean<VideoMessageData>()
        socket.type = messageType
        socket.setExtends(VideoMessageData().apply {
            this.callId =
                callId
            this.cancelReasonText =
                input
            this.cancelReasonType =
                type
        })
        SocketManager.sendBean(socket)
        finishCall("牵线-挂断")
    }

    /**
     * Suspends until refreshRtcToken returns for the given call id.
     */
    private suspend fun refreshCallRtcToken(callId: String) {
        refreshRtcToken(callId)
    }

    private fun tryJoinChannel(pendingMessage: String) {
        // Does nothing without an engine. Otherwise a new JoinChannelRetryStrategy receives this
        // ViewModel, viewModelScope, the engine and the stored join message.
        audioVideoManager?.let {
            JoinChannelRetryStrategy().attemptJoin(
                this,
                viewModelScope,
                it,
                pendingMessage
            )
        }
    }

    /**
     * msg is stored as pendingMessage even when it fails to parse or lacks a channel name or
     * token; in that case no join is made. With both present, the call moves to Connecting, clears
     * RoomFloatManager, prepares the channel and joins audio-only for audio calls. Only callType
     * is read from the earlier snapshot.
     */
    private fun joinChannel(msg: String?) {
        val currentState = uiState.value
        uiState.update { it.copy(pendingMessage = msg) }

        // 解析加入频道数据
        val data = VideoMessageData.fromJson(msg) ?: return
        if (!TextUtils.isEmpty(data.channelName) && !TextUtils.isEmpty(data.token)) {

            Zlog.write("TAG", "join channel ->  channel name = ${data.channelName} ")

            uiState.update { it.copy(callPhase = CallPhase.Connecting) }

            RoomFloatManager.getInstance().clearState()

            audioVideoManager?.prepareChannel()

            audioVideoManager?.joinChannel(
                token = data.token ?: "",
                channelName = data.channelName ?: "",
                isAudioOnly = VideoCallActivity.isAudioCall(currentState.callType)
            )

        }
    }
}
