/*
 * Defines the closed set of one-shot effects a video call emits for the UI to act on: toasts,
 * dialogs, navigation, tracking events, a foreground service start and permission requests. Most
 * dialog and tracking effects carry a VideoCallUiState, so the receiver reads what it needs from
 * the call state rather than from separate fields. The remaining effects carry only the values
 * they need, or nothing at all.
 */
package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData

/**
 * VideoCallEffect: 视频通话的一次性 UI 行为（如Toast、导航、Dialog显示）
 */
sealed class VideoCallEffect {
    // 🚀 提示框相关 (Toast)
    data class ShowToast(val msg: String) : VideoCallEffect()

    // 🚀 弹窗相关
    data class ShowChargeDialog(val state: VideoCallUiState) : VideoCallEffect()
    data class ShowVerificationDialog(val state: VideoCallUiState) : VideoCallEffect()
    /**
     * The source default is the same label that ConfirmHangUp uses by default, so a confirmation
     * that passes no source reports the same value on both sides.
     */
    data class HangUpConfirmDialog(
        val source: String = "拨打中-挂断-视频",
        val state: VideoCallUiState
    ) : VideoCallEffect()
    data class FirstChargeDialog(val state: VideoCallUiState) : VideoCallEffect()
    data class GiftDialog(val state: VideoCallUiState) : VideoCallEffect()
    /**
     * isGift separates the gift case from the other charge case, so both can share one effect
     * type.
     */
    data class GiftChargeDialog(val state: VideoCallUiState, val isGift: Boolean) : VideoCallEffect()
    data class AddFollowConfirmDialog(val targetUserInfo: BizUserInfo?) : VideoCallEffect()

    // 🚀 逻辑相关
    object HideFollowIcon : VideoCallEffect()
    data class OnGiftReceived(val giftData: GiftMsgInfo) : VideoCallEffect()
    data class ReportDialog(val uid: String, val source: String) : VideoCallEffect()
    data class HangUpReason(val cancelReason: VideoMessageData.CancelReasonInfo) : VideoCallEffect()
    data class TrackMicToggle(val state: VideoCallUiState) : VideoCallEffect()
    data class TrackCameraToggle(val state: VideoCallUiState) : VideoCallEffect()
    /** Once a second while talking: the call's duration so far. */
    data class TrackVideoDuration(val state: VideoCallUiState, val messageData: VideoMessageData?, val durationSeconds: Int) : VideoCallEffect()

    data class Finish(val source: String) : VideoCallEffect() // 🚀 导航相关
    /**
     * Kotlin's data object gives a readable toString, which the plain objects HideFollowIcon and
     * HangUpCountDown do not have.
     */
    data object TrackDialStarted : VideoCallEffect() // 🚀 跟踪相关
    data object NotifyExitRoom : VideoCallEffect()

    // 🚀 业务行为相关
    data class StartForegroundService(val callType: Int) : VideoCallEffect() // 🚀 服务相关
    object HangUpCountDown : VideoCallEffect() // 🚀 倒计时相关

    // 权限相关
    data class RequestPermission(
        val permissionList: List<String>,
        val source: PermissionSource
    ) : VideoCallEffect()
}
