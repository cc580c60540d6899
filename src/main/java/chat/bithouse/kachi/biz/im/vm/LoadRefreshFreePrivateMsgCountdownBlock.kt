/*
 * Starts the free private message countdown when no free messages remain and the server supplies a
 * positive countdown.
 */
package chat.bithouse.kachi.biz.im.vm

import kotlinx.coroutines.flow.update

internal class LoadRefreshFreePrivateMsgCountdownBlock(
    private val viewModel: BizIMChatViewModel1,
) {
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        val msg = viewModel.repository.getRefreshFreePrivateMsg()
        val countdown = msg?.countdown
        val freePrivateMsgCount = uiState.value.chatCard.count
        // For example, count 0 and countdown 120 set the text from formatDuration(120) and 120
        // seconds, then start the timer. A null message or a zero countdown does nothing.
        if (freePrivateMsgCount <= 0 && countdown != null && countdown > 0) {
            uiState.update { state ->
                state.copy(
                    chatCard = state.chatCard.copy(
                        countdownText = viewModel.formatDuration(countdown),
                        countdownSeconds = countdown,
                    ),
                )
            }
            viewModel.startChatCardCountdown(countdown)
        }
    }
}
