package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.payment.data.wallet.WalletBean

/**
 * Immutable snapshot of the call screen; update it through copy() so every change yields a new
 * value. The call's data (users, wallet, cost, ids, pending flags) start empty, and each nullable
 * field can legitimately hold null.
 */
data class VideoCallUiState(
    val callPhase: CallPhase,
    val targetUserInfo: BizUserInfo? = null,
    val currentUserInfo: BizUserInfo? = null,
    val wallet: WalletBean? = null,
    val cost: UserCostBean? = null,
    val videoMessageData: VideoMessageData? = null,
    val callType: Int,
    val callId: Long? = null,
    val videoSource: String? = null,
    val pendingAnswer: Boolean = false,

    val soundState: VideoSoundState,
    val cameraState: VideoCameraState,
    val remoteCameraState: VideoCameraState,
    val cameraSwitchState: VideoCameraSwitchState,
    val windowState: WindowState,
    val showHideActionState: HideWindowState,
    val noCoinState: NoCoinState,
    val chargeAfterState: ChargeAfterState,
    val hangState: HangState,
    val cameraPermissionState: PermissionState,
    val micPermissionState: PermissionState,
    val poorNetworkState: PoorNetworkState,
    val faceCheckState: FaceCheckState,
    val isAudio: Boolean = false,
    val durationSeconds: Int,
    val isLoading: Boolean = false,
    val initialDataFail: Boolean,
    val errorMsg: String? = null,
    val pendingMessage: String? = null,
    val sendNoCoinMsg: Boolean = false,
    val callStartTime: Long? = null,
    val clickCancel: Boolean = false,
)
