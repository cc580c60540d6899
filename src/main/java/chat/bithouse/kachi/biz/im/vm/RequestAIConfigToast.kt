/*
 * Empties the quick-reply list in the UI state, then emits the given text as a one-off ShowToast
 * effect.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatEffect
import kotlinx.coroutines.flow.update

internal class RequestAIConfigToast(
    private val viewModel: BizIMChatViewModel1,
) {
    suspend operator fun invoke(code: Int, toastText: String) {
        viewModel.uiState.update { it.copy(quickReplies = emptyList()) }
        viewModel.effects.emit(BizIMChatEffect.ShowToast(toastText))
    }
}
