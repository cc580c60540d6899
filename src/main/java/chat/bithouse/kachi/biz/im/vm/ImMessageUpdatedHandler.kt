/*
 * Passes each updated message to the chat view model wrapped in an ImMessageUpdated intent, which
 * holds it as its message field.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatIntent
import chat.bithouse.kachi.biz.im.data.XMessage

class ImMessageUpdatedHandler(private val viewModel: BizIMChatViewModel1) {
    operator fun invoke(message: XMessage) {
        viewModel.handleIntent(
            BizIMChatIntent.ImMessageUpdated(
                message = message,
            )
        )
    }
}
