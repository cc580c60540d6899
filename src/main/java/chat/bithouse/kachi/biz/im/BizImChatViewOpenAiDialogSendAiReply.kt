/*
 * Sends a chosen AI reply as a text message through the chat view. Both its content and its
 * llmBatchId are passed along.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.im.data.BizIMAIReplyInfo

internal class BizImChatViewOpenAiDialogSendAiReply(private val view: BizImChatView) : (BizIMAIReplyInfo.AIChatItem) -> Unit {

    override fun invoke(data: BizIMAIReplyInfo.AIChatItem) {
        view.sendTextMessage(data.content, data.llmBatchId)
    }
}
