/*
 * Turns each one-off effect from the call ViewModel into an Android side effect: analytics events,
 * permission requests, a foreground service start, dialogs, toasts, activity launches and view
 * changes. collectEffects suspends on the effect flow, so it must run in a coroutine that lives as
 * long as the activity, and effects are handled one at a time in the order they arrive. Dialog
 * choices and permission grants go back to the ViewModel as VideoCallIntent values through
 * viewModel?.handleIntent, so control runs effect out, intent back. The activity's viewModel,
 * binding and lazily built giftManager are the state shared here.
 */
package chat.bithouse.kachi.video

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.isBackgroundServiceRunning
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.UserGiftManager
import chat.bithouse.kachi.biz.link.service.BizLinkForegroundService
import chat.bithouse.kachi.biz.link.service.BizVideoForegroundService
import chat.bithouse.kachi.biz.link.service.ForegroundServiceLaunchHelper
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.permission.RxPermissions
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.payment.FirstChargeManager
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.room.dialog.RoomReportDialog
import chat.bithouse.kachi.video.bean.CallPhase
import chat.bithouse.kachi.video.bean.EventReceiveVideo
import chat.bithouse.kachi.video.bean.VideoCallEffect
import chat.bithouse.kachi.video.bean.VideoCallIntent
import chat.bithouse.kachi.video.bean.VideoCameraState
import chat.bithouse.kachi.video.bean.VideoSoundState
import chat.bithouse.kachi.video.vm.VideoCallVM
import com.blankj.utilcode.util.ActivityUtils
import unnamed.MiscUtils
import unnamed.TaskRunnable
import unnamed.VerificationDialogRunnable

/**
 * Collects and handles one-off effects from the ViewModel.
 */
internal suspend fun VideoCallActivity.collectEffects(vm: VideoCallVM) {
    // collect returns only when the flow completes or the coroutine is cancelled; until then, code
    // after this call does not run.
    vm.effects.collect { effect ->
        when (effect) {
            is VideoCallEffect.Finish -> {
                Zlog.write("VideoCallActivity", "lateFinish -> source = ${effect.source}")
                // The finish is posted 200 ms later on the main looper instead of running inside
                // the collector.
                Handler(Looper.getMainLooper()).postDelayed({ finishForRelease() }, 200)
            }
            VideoCallEffect.NotifyExitRoom -> {
                EventBusManager.getInstance().eventBus.post(EventReceiveVideo())
            }
            VideoCallEffect.TrackDialStarted -> {
                EventAgentWrapper.track("chat_video_dail")
            }
            is VideoCallEffect.StartForegroundService -> {
                val callType = effect.callType
                // The list depends on call type and OS level; for example, a video call on API 33
                // or newer asks for RECORD_AUDIO, POST_NOTIFICATIONS and CAMERA, while an audio
                // call on an older OS asks for RECORD_AUDIO only.
                val permissions = arrayListOf(Manifest.permission.RECORD_AUDIO)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                if (!VideoCallActivity.isAudioCall(callType)) {
                    permissions.add(Manifest.permission.CAMERA)
                }
                val permissionsArray = permissions.toTypedArray()
                // If any permission is missing, the start is handed to the permission callback; if
                // all are granted and a background service already runs, nothing is started.
                if (!RxPermissions.hasPermissions(this, *permissionsArray)) {
                    PermissionManager.requestPermissions(
                        this,
                        permissionsArray,
                        StartForegroundServicePermissionCallback(this, callType)
                    )
                } else if (!isBackgroundServiceRunning()) {
                    // Audio calls use the link service and every other call type uses the video
                    // service.
                    val serviceClass = if (VideoCallActivity.isAudioCall(callType)) BizLinkForegroundService::class.java
                    else BizVideoForegroundService::class.java
                    ForegroundServiceLaunchHelper.launchOrDefer(this, serviceClass)
                }
            }
            is VideoCallEffect.TrackMicToggle -> {
                val state = effect.state
                val isMic = state.soundState is VideoSoundState.ON
                val callType = state.callType
                EventAgentWrapper.track(
                    "mic_click",
                    Pair("state", if (isMic) "Open" else "Close"),
                    Pair(
                        "page_from",
                        when {
                            // Checks run top to bottom, so a callback or match call is reported as
                            // "Eros" even while talking; a null cost counts as not a match call.
                            VideoCallActivity.isCallbackCall(callType) || state.cost?.checkIsMatchCall() == true -> "Eros"
                            state.callPhase is CallPhase.Talking -> "Calling"
                            else -> "Waiting"
                        }
                    ),
                    Pair("call_type", if (VideoCallActivity.isAudioCall(callType)) "Voice" else "Video")
                )
            }
            is VideoCallEffect.TrackVideoDuration -> {
                EventAgentWrapper.track(
                    "call_duration",
                    Pair("call_id", effect.messageData?.callId.toString()),
                    Pair("duration", effect.durationSeconds.toString()),
                    Pair("call_type", if (VideoCallActivity.isAudioCall(effect.state.callType)) "Voice" else "Video")
                )
            }
            is VideoCallEffect.TrackCameraToggle -> {
                val state = effect.state
                val isCamera = state.cameraState is VideoCameraState.ON
                val callType = state.callType
                EventAgentWrapper.track(
                    "camera_click",
                    Pair("state", if (isCamera) "Open" else "Close"),
                    Pair(
                        "page_from",
                        when {
                            // Same page_from rule as the mic event above.
                            VideoCallActivity.isCallbackCall(callType) || state.cost?.checkIsMatchCall() == true -> "Eros"
                            state.callPhase is CallPhase.Talking -> "Calling"
                            else -> "Waiting"
                        }
                    ),
                    Pair("call_type", if (VideoCallActivity.isAudioCall(callType)) "Voice" else "Video")
                )
            }
            is VideoCallEffect.ShowChargeDialog -> {
                // Nothing is shown when there is no top activity.
                ActivityUtils.getTopActivity()?.let {
                    val anchorInfo = effect.state.targetUserInfo
                    val callType = effect.state.callType
                    // The description falls back to a call-type string when the anchor is null or
                    // has a blank signature; isNullOrBlank is true for null, so the else branch
                    // always has a non-null anchor.
                    FirstChargeManager.requestFirstChargeBalance(
                        3,
                        0,
                        anchorInfo?.avatar ?: "",
                        if (anchorInfo?.signature.isNullOrBlank()) {
                            if (VideoCallActivity.isAudioCall(callType)) StringUtils.getString(R.string.yuyin_jinbi_buzu)
                            else StringUtils.getString(R.string.shiping_chognzh_shiping)
                        } else anchorInfo!!.signature,
                        (it as FragmentActivity).supportFragmentManager,
                        VideoCallActivity.mapCallCode(callType)
                    )
                }
            }
            is VideoCallEffect.ShowVerificationDialog -> {
                val callType = effect.state.callType
                // The verification dialog is posted 500 ms later on the main looper.
                Handler(Looper.getMainLooper()).postDelayed(VerificationDialogRunnable(callType), 500)
            }
            is VideoCallEffect.HangUpConfirmDialog -> {
                val message = if (VideoCallActivity.isAudioCall(effect.state.callType)) StringUtils.getString(R.string.erci_guaduan_yuyin)
                    else StringUtils.getString(R.string.shipingtonghua_guaduan_erciqueren)
                // 埋点：退出弹窗展示
                EventAgentWrapper.track("end_video_pop_expo")
                // Hang-up only happens through onSure; cancel just closes the dialog.
                val builder = TipDialogBuilder.create(this)
                builder.text = message
                builder.confirmText = StringUtils.getString(R.string.paidui_tuichu_queding)
                builder.cancelText = StringUtils.getString(R.string.paidui_tuichu_quxiao)
                builder.confirmBackground = R.drawable.stroke1_round24_ff3c5f
                builder.confirmTextColor = getColor(R.color.color_red_ff3c5f)
                builder.listener = object : TipDialogListener {
                    override fun onCancel(dialog: TipDialog?) {}
                    override fun onSure(dialog: TipDialog?) {
                        // 埋点：退出弹窗确定点击
                        EventAgentWrapper.track("end_video_pop_on_click")
                        viewModel?.handleIntent(VideoCallIntent.ConfirmHangUp())
                    }
                }
                builder.show()
            }
            VideoCallEffect.HangUpCountDown -> {
                // The current progress of the disable-hang-up bar is the format argument, or 0
                // when the binding is gone.
                val progressLeft = binding?.pbDisableHangUp?.progress ?: 0
                MiscUtils.showFormattedToast(R.string.nvaishen_dengdaijietong_jingzhiguaduan, progressLeft)
            }
            is VideoCallEffect.HangUpReason -> {
                val hangUpReason = effect.cancelReason
                val title = hangUpReason.title ?: ""
                val reasons = hangUpReason.reasons ?: emptyList()
                // Any open hang-up reason screen is finished first, so the new intent opens a
                // fresh one with the new reasons.
                ActivityUtils.finishActivity(VideoHangingUpAct::class.java)
                Intent(this, VideoHangingUpAct::class.java).apply {
                    putExtra("key_title", title)
                    // Null title and reasons become "" and an empty list; the list is copied into
                    // an ArrayList because the extra needs one.
                    putParcelableArrayListExtra("key_reasons_list", ArrayList(reasons))
                    startActivity(this)
                }
            }
            is VideoCallEffect.ShowToast -> {
                showToastMessage(effect.msg)
            }
            is VideoCallEffect.FirstChargeDialog -> {
                val anchorInfo = effect.state.targetUserInfo
                val callType = effect.state.callType
                // Anchor info may be null here; the task runs 500 ms later on the main looper.
                Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(anchorInfo, callType, this), 500)
            }
            is VideoCallEffect.RequestPermission -> {
                val permissions = effect.permissionList.toTypedArray()
                // A denial sends nothing back to the ViewModel; only a grant sends GetPermission
                // with the effect's source.
                val callback: (Boolean) -> Unit = { granted ->
                    if (granted) {
                        viewModel?.handleIntent(VideoCallIntent.GetPermission(effect.source))
                    }
                }
                // If the top activity is not a FragmentActivity, no request is made and the
                // callback never runs.
                val act = ActivityUtils.getTopActivity() as? FragmentActivity
                if (act != null) {
                    // When every permission is already held, the ViewModel is told at once with no
                    // system prompt.
                    if (RxPermissions.hasPermissions(act, *permissions)) {
                        callback(true)
                    } else {
                        val rxP = RxPermissions(act)
                        val grantedAction = VideoCallActivityPermissionResult(act, callback, permissions)
                        val deniedAction = VideoCallActivityPermissionError(act, callback, permissions)
                        // The grant and error handlers get the callback and permission list, which
                        // ties the result back to the intent above.
                        rxP.request(*permissions).subscribe(grantedAction, deniedAction)
                    }
                }
            }
            is VideoCallEffect.ReportDialog -> {
                RoomReportDialog().apply {
                    userId = effect.uid
                    // The target type is fixed to "voice" for every call type.
                    targetType = "voice"
                    reportSource = effect.source
                }.show(supportFragmentManager, "RoomReportDialog")
            }
            is VideoCallEffect.AddFollowConfirmDialog -> {
                // Only the title and cancel text are set; the confirm button keeps the builder's
                // defaults.
                val builder = TipDialogBuilder.create(this@collectEffects)
                builder.title = StringUtils.getString(R.string.follow_blocked_tip, effect.targetUserInfo?.nickname)
                builder.cancelText = StringUtils.getString(R.string.biz_audio_replace_cancel_text)
                builder.listener = object : TipDialogListener {
                    override fun onCancel(dialog: TipDialog?) {}
                    override fun onSure(dialog: TipDialog?) {
                        viewModel?.handleIntent(VideoCallIntent.AddFollowConfirm)
                    }
                }
                builder.show()
            }
            is VideoCallEffect.GiftChargeDialog -> {
                val vmState = effect.state
                val giftDialog = effect.isGift
                val type = vmState.callType
                val currUserInfo = vmState.currentUserInfo
                val anchorInfo = vmState.targetUserInfo
                // Same fallback as the charge dialog: a call-type string unless the anchor has a
                // non-blank signature.
                val desc = if (anchorInfo?.signature.isNullOrBlank()) {
                    if (VideoCallActivity.isAudioCall(type)) StringUtils.getString(R.string.yuyin_jinbi_buzu)
                    else StringUtils.getString(R.string.shiping_chognzh_shiping)
                } else anchorInfo!!.signature
                // Gift top-ups use the fixed business type 8; other top-ups use the code mapped
                // from the call type.
                val businessType = if (!giftDialog) VideoCallActivity.mapCallCode(type) else 8
                ChargeDialog().apply {
                    this.businessType = businessType
                    // The dismiss callback gets the current user info as it was when the effect
                    // was handled.
                    this.onDismissCallback = ShowChargeDialogCallback(currUserInfo , this@collectEffects)
                    requireArguments().putString("arg_avatar", anchorInfo?.avatar ?: "")
                    requireArguments().putString("arg_video_tips", desc)
                    show(this@collectEffects.supportFragmentManager, null)
                }
                // Only male users trigger the socket message, and it is sent after the dialog is
                // shown.
                if (currUserInfo?.isMale == true) {
                    SocketManager.sendTypeMessage("2031") //男性不足弹框打点
                }
            }
            is VideoCallEffect.GiftDialog -> {
                val anchorInfo = effect.state.targetUserInfo
                binding?.let {
                    if (anchorInfo != null) {
                        // The manager is built once and reused; onDismiss is wired only at
                        // creation, and nothing is shown when the binding or anchor is null.
                        if (giftManager == null) {
                            giftManager = UserGiftManager(
                                it.clVideoRoot,
                                false,
                                this@collectEffects,
                                GiftSourceType.Video,
                            ).also { gm -> gm.onDismiss = jumpCoinsInterception }
                        }
                        // The tab index is refreshed from the anchor's intimacy on every open, and
                        // a null uid is passed as "".
                        giftManager?.tabIndex = anchorInfo.intimacy
                        giftManager?.showGiftDialog(anchorInfo.uid ?: "", this@collectEffects)
                    }
                }
            }
            is VideoCallEffect.OnGiftReceived -> {
                // Gifts that arrive before the gift dialog has ever opened are dropped, since
                // giftManager is still null.
                this.giftManager?.handleGift(effect.giftData, false)
            }
            VideoCallEffect.HideFollowIcon -> {
                // The icon is hidden only while the binding exists.
                binding?.ivCallingAddFollow?.visibility = View.GONE
            }
        }
    }
}
