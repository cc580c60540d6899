/*
 * Loads a call screen's starting data in stages. The intent's call details and permission flags go
 * straight into the UI state, then the target user, the call cost and the wallet are fetched. A
 * failed user lookup or a same-gender pair shows a toast, sets errorMsg and finishes the call.
 * Otherwise the state moves to WaitAnswer with the fetched data, an invitation check starts, any
 * pending answer runs, and calls flagged by isIncomingCall launch the voice or video call request.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.payment.data.wallet.WalletBean
import chat.bithouse.kachi.video.VideoCallActivity
import chat.bithouse.kachi.video.api.VideoCallApi
import chat.bithouse.kachi.video.bean.CallPhase
import chat.bithouse.kachi.video.bean.PermissionState
import chat.bithouse.kachi.video.bean.VideoCallEffect
import chat.bithouse.kachi.video.bean.VideoCallIntent
import chat.bithouse.kachi.video.bean.VideoCameraState
import chat.bithouse.kachi.video.bean.VideoSoundState
import kotlinx.coroutines.flow.update

internal suspend fun VideoCallVM.handleLoadData(intent: VideoCallIntent.LoadInitialData) {
    val targetUid = intent.targetUid
    val currentUserInfo = intent.currentUserInfo
    val callType = intent.callType
    val videoSource = intent.videoSource
    val cost = intent.cost
    val videoMessageData = intent.videoMessageData
    val cameraOn = intent.cameraPermission
    val micOn = intent.micPermission
    // Each flag sets both the permission state and the matching sound or camera state, so a denied
    // microphone starts with sound OFF.
    val cameraPermissionState = if (cameraOn) PermissionState.Granted else PermissionState.Denied
    val micPermissionState = if (micOn) PermissionState.Granted else PermissionState.Denied
    uiState.update {
        // callId keeps its earlier value when the intent has no message data or no call id in it.
        it.copy(
            currentUserInfo = currentUserInfo,
            cost = cost,
            videoMessageData = videoMessageData,
            callType = callType,
            callId = videoMessageData?.callId ?: it.callId,
            videoSource = videoSource,
            soundState = if (micOn) VideoSoundState.ON else VideoSoundState.OFF,
            cameraState = if (cameraOn) VideoCameraState.ON else VideoCameraState.OFF,
            cameraPermissionState = cameraPermissionState,
            micPermissionState = micPermissionState,
            callStartTime = System.currentTimeMillis()
        )
    }
    val isIncoming = VideoCallActivity.isIncomingCall(callType)
    val isVoice = VideoCallActivity.isAudioCall(callType)
    // Types 2 and 5, the ones executeMatchmakingAnswer handles, skip these two effects.
    if (isIncoming && callType != 2 && callType != 5) {
        effectFlow.tryEmit(VideoCallEffect.TrackDialStarted)
        effectFlow.tryEmit(VideoCallEffect.NotifyExitRoom)
    }
    val api = RetrofitClient.instance.retrofit.create(VideoCallApi::class.java)
    val response = api.getUserInfo(targetUid)
    val userInfo = response.data
    // Missing data counts as failure, whatever else the response holds.
    if (userInfo == null) {
        effectFlow.tryEmit(VideoCallEffect.ShowToast(response.errmsg.orEmpty()))
        uiState.update {
            it.copy(errorMsg = response.errmsg.orEmpty())
        }
        finishCall("获取用户信息失败")
        return
    }
    // Cost is fetched only for types that isIncomingCall flags; otherwise costResponse stays null
    // and the intent's cost is kept.
    val costResponse = if (!isIncoming) null else if (!isVoice) {
        api.getVideoCallCost(targetUid)
    } else {
        api.getVoiceCost(targetUid)
    }
    // Only a known male current user gets a wallet request; for everyone else, wallet is set to
    // null below.
    val pocketResponse = if (currentUserInfo != null && currentUserInfo.isMale()) {
        api.getMyPocket()
    } else {
        null
    }
    // Same-gender pairs end the call, after the cost and wallet requests already ran; the toast
    // shows the same-gender reason.
    if (userInfo.gender == BizUtils.getUserGender()) {
        effectFlow.tryEmit(VideoCallEffect.ShowToast("性别相同"))
        uiState.update {
            it.copy(errorMsg = "性别相同")
        }
        finishCall("性别相同")
        return
    }
    val nextCost = costResponse?.data
    uiState.update {
        it.copy(
            callPhase = CallPhase.WaitAnswer,
            targetUserInfo = userInfo,
            wallet = pocketResponse?.data,
            cost = nextCost ?: it.cost
        )
    }
    // Each call type maps to its own event code; with no message data or no call id, no check
    // starts.
    videoMessageData?.callId?.let {
        when (callType) {
            2 -> checkInvitation(it, "2106")
            5 -> checkInvitation(it, "2306")
            else -> checkInvitation(it, "2006")
        }
    }
    // Reads the latest state, so an answer flagged before this point runs once the target user is
    // stored.
    if (uiState.value.pendingAnswer) {
        executeAnswer(uiState.value)
    }
    if (VideoCallActivity.isIncomingCall(callType)) {
        if (VideoCallActivity.isAudioCall(callType)) {
            // isAudioCall picks the voice or video request; a failed request maps its code and message.
            launchInViewModel(
                { requestVoiceCall(targetUid, videoSource) },
                { code, msg -> requestVoiceCallError(code, msg) }
            )
        } else {
            launchInViewModel(
                { requestVideoCall(targetUid, videoSource) },
                { code, msg -> requestVideoCallError(code, msg) }
            )
        }
    }
}
