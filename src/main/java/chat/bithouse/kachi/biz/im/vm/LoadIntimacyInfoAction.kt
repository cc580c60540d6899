/*
 * Fetches the peer's intimacy info and spreads it into chat state: the free message count, the
 * countdown, the video compensation count and the AI flag. The view model's card countdown then
 * starts, followed by the AI guide, the intimate-enter check and the guide animation effects. A
 * null repository result returns before any state changes.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatEffect
import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import kotlinx.coroutines.flow.update

class LoadIntimacyInfoAction(
    private val viewModel: BizIMChatViewModel1,
    private val userId: String,
) {
    suspend fun run() {
        val info = viewModel.repository.awaitUserIntimacy(userId) as BizImIntimacyInfo? ?: return
        // The countdown is kept only when free messages are used up and time remains. For example,
        // a count of 0 with 30 seconds keeps 30, while a count of 2 gives null.
        val currentCountdown = info.freePrivateMsgReceiveCountdown?.takeIf {
            info.freePrivateMsgCount <= 0 && it > 0
        }
        viewModel.uiState.update { state ->
            state.copy(
                intimacyInfo = info,
                chatCard = state.chatCard.copy(
                    count = info.freePrivateMsgCount,
                    countdownText = viewModel.formatDuration(currentCountdown),
                    countdownSeconds = currentCountdown,
                    videoCompensationCount = info.freeVideoCallCount
                ),
                isAIEnabled = info.checkEnableAI() && !state.isRoundTopBar
            )
        }
        viewModel.startChatCardCountdown(currentCountdown)
        if (info.checkEnableAI() && !viewModel.uiState.value.isRoundTopBar) {
            viewModel.effects.tryEmit(BizIMChatEffect.ShowAIGuide)
        }
        viewModel.checkAndLoadIntimateEnterInfo(info.intimacy, includeAssistantMsg = false)
        viewModel.effects.tryEmit(BizIMChatEffect.PlayGuideAnimation)
    }
}
