/*
 * Ends a history load by clearing the loading flag and signalling the refresh to finish, then
 * shows a toast only when the error message is non-blank.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatEffect
import kotlinx.coroutines.flow.update

class FinishHistoryRefreshAction(
    private val viewModel: BizIMChatViewModel1
) {
    suspend fun run(errorMessage: String?) {
        viewModel.uiState.update {
            it.copy(isLoadingHistory = false)
        }
        viewModel.effects.emit(BizIMChatEffect.FinishHistoryRefresh)
        errorMessage?.takeIf {
            it.isNotBlank()
        }?.let {
            viewModel.effects.emit(BizIMChatEffect.ShowToast(it))
        }
    }
}
