/*
 * Sends the quick-reply text with the greeting config's batchId to the repository and suspends
 * until that call returns.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.data.UserGreetConfig

internal class SubmitQuickReplyAction(
    private val viewModel: BizIMChatViewModel1,
    private val text: String,
    private val config: UserGreetConfig,
) {
    suspend operator fun invoke() {
        viewModel.repository.awaitQuickReply(text, config.batchId)
    }
}
