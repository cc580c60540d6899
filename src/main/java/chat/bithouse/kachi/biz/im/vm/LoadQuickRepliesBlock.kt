/*
 * Loads quick reply options for a peer id and stores them in uiState.quickReplies. A true
 * hasQuickReply clears the list. Otherwise the configured replies, or one added settings entry,
 * are stored and the message list is asked to scroll to the bottom.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.im.BizIMChatEffect
import chat.bithouse.kachi.biz.im.data.UserGreet
import chat.bithouse.kachi.biz.im.data.UserGreetConfig
import kotlinx.coroutines.flow.update

internal class LoadQuickRepliesBlock(
    private val viewModel: BizIMChatViewModel1,
    private val textContent: String,
) {
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        // No result leaves state unchanged.
        val userConfigRet = viewModel.repository.awaitUserConfigList(textContent) as UserGreet? ?: return

        if (userConfigRet.hasQuickReply == true) {
            uiState.update { state ->
                state.copy(quickReplies = emptyList())
            }
        } else {
            // toMutableList makes a new list, so the config's own list is not modified.
            val quickReplyList = userConfigRet.quickReplyConfig?.toMutableList() ?: mutableListOf()
            // Without configured replies, offer an entry that leads to the quick reply settings.
            if (quickReplyList.isEmpty()) {
                quickReplyList += UserGreetConfig().apply {
                    text = StringUtils.getString(R.string.kuaijie_shezhi_wenan)
                    batchId = 88888
                }
            }
            uiState.update { state ->
                state.copy(quickReplies = quickReplyList.toList())
            }
            // tryEmit does not suspend, so no delivery is awaited here.
            viewModel.effects.tryEmit(BizIMChatEffect.ScrollMessagesToBottom)
        }
    }
}
