package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatIntent
import chat.bithouse.kachi.biz.im.data.XMessage

/**
 * Sends the whole batch of read receipts as a single intent.
 */
class ImReadReceiptsHandler(private val viewModel: BizIMChatViewModel1) {
    operator fun invoke(messages: List<XMessage>) {
        viewModel.handleIntent(
            BizIMChatIntent.ImReadReceiptsReceived(
                messages = messages,
            )
        )
    }
}
