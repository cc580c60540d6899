/*
 * Callback for a follow request on the call screen. An error shows its message as a toast. Success
 * marks the target user as followed in the UI state and asks the screen to hide the follow icon.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.video.bean.VideoCallEffect
import kotlinx.coroutines.flow.update

internal class AddFollowListener(val viewModel: VideoCallVM) : SimpleModelRequestListener<Any>() {
    override fun onError(code: Int, message: String?, data: BizInfo<*>?) {
        viewModel.effectFlow.tryEmit(VideoCallEffect.ShowToast(message.orEmpty()))
    }

    override fun onData(data: BizInfo<*>?) {
        viewModel.uiState.update {
            it.copy(targetUserInfo = it.targetUserInfo?.copyBean()?.apply { followed = true })
        }
        viewModel.effectFlow.tryEmit(VideoCallEffect.HideFollowIcon)
    }
}
