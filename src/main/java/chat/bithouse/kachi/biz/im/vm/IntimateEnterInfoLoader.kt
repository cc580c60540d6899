/*
 * Fetches the intimacy entry info for one conversation, stores it in the UI state, and may ask the
 * screen to show the intimacy guide. A null fetch leaves the state untouched and shows nothing.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatEffect
import chat.bithouse.kachi.biz.im.data.BizIntimateEnterInfo
import kotlinx.coroutines.flow.update

class IntimateEnterInfoLoader(
    private val viewModel: BizIMChatViewModel1,
    private val conversationId: String,
    private val showGuide: Boolean,
) {
    suspend fun run() {
        val intimateEnterInfo = viewModel.repository.awaitIntimateEnter(conversationId) as BizIntimateEnterInfo? ?: return
        viewModel.uiState.update {
            it.copy(
                intimateEnterInfo = intimateEnterInfo
            )
        }
        // The guide needs both the caller's showGuide flag and isShow equal to 1, so any other
        // isShow value skips it.
        val shouldShowGuide = showGuide && intimateEnterInfo.isShow == 1
        if (shouldShowGuide) {
            viewModel.effects.tryEmit(BizIMChatEffect.ShowIntimacyGuide(conversationId))
        }
    }
}
