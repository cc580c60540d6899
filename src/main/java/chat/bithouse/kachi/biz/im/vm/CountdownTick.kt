/*
 * Applies one countdown tick to the chat card in the shared UI state. When the tick reaches zero,
 * it also starts a refresh of the free private-message block.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import kotlinx.coroutines.flow.update

internal class CountdownTick(
    private val viewModel: BizIMChatViewModel1,
) {
    suspend operator fun invoke(seconds: Int) {
        // The countdown is only shown while no free private messages are left.
        viewModel.uiState.update { state ->
            if (state.chatCard.count <= 0) {
                state.copy(
                    chatCard = state.chatCard.copy(
                        countdownSeconds = seconds,
                        countdownText = viewModel.formatDuration(seconds),
                    ),
                )
            } else {
                state
            }
        }

        // A zero tick ends the countdown. The refresh runs in a new view-model coroutine, ignores
        // its errors and runs whatever the card count is.
        if (seconds == 0) {
            viewModel.launchInViewModel({ ReceiveRefreshFreePrivateMsgBlock(viewModel)() }, { _, _ -> })
        }
    }
}
