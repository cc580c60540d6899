/*
 * Defines the closed set of inputs that video call logic receives: user taps, initial data
 * loading, RTC state changes, socket messages, gift messages and the status of mixed-audio
 * recording. Each intent carries only the data its handler needs. Actions without arguments are
 * singletons, so any two sends of the same action compare equal.
 */
package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.video.vm.HangingUpInfo

import com.midazo.data.BizVideoRtcState

sealed class VideoCallIntent {
    object SwitchCamera : VideoCallIntent()
    object ToggleShowHideAction : VideoCallIntent() // 点击
    data class GetPermission(val source: PermissionSource) : VideoCallIntent()

    // 加载数据
    data class LoadInitialData(
        val targetUid: String,
        val currentUserInfo: BizUserInfo,
        val callType: Int,
        val videoSource: String? = null,
        val cost: UserCostBean? = null,
        val videoMessageData: VideoMessageData? = null,
        val cameraPermission: Boolean = false,
        val micPermission: Boolean = false
    ) : VideoCallIntent()

    // 点击接听
    object ClickAnswer : VideoCallIntent()

    /**
     * 点击挂断
     */
    object ClickHangUp : VideoCallIntent()
    /**
     * The default source matches the default in HangUpConfirmDialog.
     */
    data class ConfirmHangUp(val source: String = "拨打中-挂断-视频") : VideoCallIntent() // 确认按钮

    // 确认按钮
    data class ConfirmHangUpWithReason(val reason: HangingUpInfo) : VideoCallIntent()

    /**
     * 切换摄像头开关
     */
    object ToggleCamera : VideoCallIntent()

    /**
     * 切换麦克风开关
     */
    object ToggleMute : VideoCallIntent()

    object ShowGiftDialog : VideoCallIntent()

    data class OnRtcState(val state: BizVideoRtcState) : VideoCallIntent()

    /**
     * Both code and msg arrive as raw strings, and any parsing is left to the handler.
     */
    data class OnSocketMessageReceived(val code: String, val msg: String) : VideoCallIntent()

    /**
     * The gift payload comes as a raw string, while the OnGiftReceived effect carries a parsed
     * GiftMsgInfo.
     */
    data class GiftReceived(val msg: String) : VideoCallIntent()

    object AddFollow : VideoCallIntent()

    object AddFollowConfirm : VideoCallIntent()

    /**
     * 切换windows窗口
     */
    object ToggleWindow : VideoCallIntent()

    /**
     * 点击举报
     */
    object Report : VideoCallIntent()

    data class GiftCharge(val isGift: Boolean) : VideoCallIntent()

    /**
     * 通话混音录制状态（CallManager）
     */
    data class CaptureRecordingError(val throwable: Throwable) : VideoCallIntent()
    /**
     * Start and stop carry no data; only CaptureRecordingError carries a Throwable.
     */
    object CaptureRecordingStarted : VideoCallIntent()
    object CaptureRecordingStopped : VideoCallIntent()
}
