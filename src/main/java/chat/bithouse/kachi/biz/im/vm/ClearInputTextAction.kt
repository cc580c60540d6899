/*
 * Clears the chat input by copying the shared UI state with an empty inputText.
 */
package chat.bithouse.kachi.biz.im.vm

import kotlinx.coroutines.flow.update

internal class ClearInputTextAction(
    private val viewModel: BizIMChatViewModel1,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { state -> state.copy(inputText = "") }
    }
}
