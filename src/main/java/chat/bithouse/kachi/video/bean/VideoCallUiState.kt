package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.payment.data.wallet.WalletBean

/**
 * Immutable snapshot of the call screen; update it through copy() so every change yields a new
 * value. Only isAudio has a default, so all other fields must be passed when building one, and
 * each nullable field can legitimately hold null.
 */
data class VideoCallUiState(
    val callPhase: CallPhase,
    val targetUserInfo: BizUserInfo?,
    val currentUserInfo: BizUserInfo?,
    val wallet: WalletBean?,
    val cost: UserCostBean?,
    val videoMessageData: VideoMessageData?,
    val callType: Int,
    val callId: Long?,
    val videoSource: String?,
    val pendingAnswer: Boolean,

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
    val networkState: PoorNetworkState,
    val faceCheckState: FaceCheckState,
    val isAudio: Boolean = false,
    val durationSeconds: Int,
    val isLoading: Boolean,
    val initialDataFail: Boolean,
    val errorMsg: String?,
    val pendingMessage: String?,
    val sendNoCoinMsg: Boolean,
    val callStartTime: Long?,
    val clickCancel: Boolean,
)
