/*
 * Turns a tapped AI reply suggestion into a SendText intent that carries the suggestion's text and
 * its llmBatchId, handing it to the fragment's view model.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.im.data.BizIMAIReplyInfo

class AiReplySendAction(
    private val fragment: BizIMChatFragment1
) : (BizIMAIReplyInfo.AIChatItem) -> Unit {
    override fun invoke(item: BizIMAIReplyInfo.AIChatItem) {
        val batchId = item.llmBatchId
        // If the content is null or blank, the call returns without sending anything.
        val text = item.content?.takeIf { it.isNotBlank() } ?: return
        fragment.viewModel?.handleIntent(BizIMChatIntent.SendText(text, batchId))
    }
}
