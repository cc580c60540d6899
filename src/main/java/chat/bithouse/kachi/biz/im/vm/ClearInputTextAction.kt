package chat.bithouse.kachi.biz.im.vm

import kotlinx.coroutines.flow.update

/**
 * Implements () -> Unit so it can be passed as a plain callback.
 */
internal class ClearInputTextAction(
    private val viewModel: BizIMChatViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiStateFlow.update { state -> state.copy(inputText = null) }
    }
}
