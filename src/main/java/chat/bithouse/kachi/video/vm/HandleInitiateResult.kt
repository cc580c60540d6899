package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.video.bean.HangState
import chat.bithouse.kachi.video.bean.InitiateVideoCallState
import chat.bithouse.kachi.video.bean.VideoCallEffect

import kotlinx.coroutines.flow.update

/**
 * The answer to starting a call (initiateVideoCall, initiateVoiceCall or a matchmaking answer):
 * the new call id is kept and hang-up is allowed again while the other side rings; too few coins
 * open the charge dialog; any other failure is shown and ends the call.
 */
internal fun VideoCallVM.handleInitiateResult(state: InitiateVideoCallState) {
    if (state is InitiateVideoCallState.Success) {
        uiState.update { it.copy(callId = state.value, hangState = HangState.Enable) }
    } else if (state is InitiateVideoCallState.Error) {
        effectFlow.tryEmit(VideoCallEffect.ShowToast(state.message))
        finishCall(state.message)
    } else {
        effectFlow.tryEmit(VideoCallEffect.ShowChargeDialog(uiState.value))
    }
}
