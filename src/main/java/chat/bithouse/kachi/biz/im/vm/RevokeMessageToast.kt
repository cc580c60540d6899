package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatEffect
import kotlinx.coroutines.flow.update

internal class RevokeMessageToast(
    private val viewModel: BizIMChatViewModel,
) {
    suspend operator fun invoke(code: Int, toastText: String) {
        // Resets the divider time as RevokeMessageAction does, then shows the toast text.
        viewModel.uiStateFlow.update { it.copy(lastDividerTime = 0L) }
        viewModel.effectFlow.emit(BizIMChatEffect.ShowToast(toastText))
    }
}
