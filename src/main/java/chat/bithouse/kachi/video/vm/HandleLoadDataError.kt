/*
 * Reports a failed data load three ways: a toast effect, the message stored as errorMsg in UI
 * state, then ending the call.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.video.bean.VideoCallEffect
import kotlinx.coroutines.flow.update

private fun VideoCallVM.handleLoadDataError(toast: String) {
    effectFlow.tryEmit(VideoCallEffect.ShowToast(toast))

    uiState.update { state ->
        state.copy(errorMsg = toast)
    }
    finishCall("获取用户信息失败")
}
