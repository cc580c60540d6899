/*
 * Loads how many free private messages remain and writes that count into the chat card state. A
 * positive count clears the card's countdown and cancels the view model's load job. A count of
 * zero keeps the existing countdown.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.data.BizIMFreePrivateMsgCountInfo
import kotlinx.coroutines.flow.update

class FreePrivateMsgCountLoader(private val viewModel: BizIMChatViewModel1) {
    suspend fun run() {
        val freePrivateMsgCountInfo =
            viewModel.repository.awaitFreePrivateMsgCount() as BizIMFreePrivateMsgCountInfo? ?: return
        viewModel.uiState.update { state ->
            val chatCard = state.chatCard
            // While free messages remain, the card drops its time text and countdown
            state.copy(
                chatCard = chatCard.copy(
                    count = freePrivateMsgCountInfo.freePrivateMsgCount,
                    countdownText = chatCard.countdownText
                        .takeUnless { freePrivateMsgCountInfo.freePrivateMsgCount > 0 }.orEmpty(),
                    countdownSeconds = chatCard.countdownSeconds
                        .takeUnless { freePrivateMsgCountInfo.freePrivateMsgCount > 0 }
                )

            )
        }
        // For example, a count of 3 blanks the countdown above and cancels the load job, while a
        // count of 0 leaves both in place.
        if (freePrivateMsgCountInfo.freePrivateMsgCount > 0) {
            viewModel.cancelLoadJob()
        }
    }

}
