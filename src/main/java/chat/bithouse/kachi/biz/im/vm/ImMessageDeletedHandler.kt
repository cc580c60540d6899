/*
 * Passes each deleted message to the chat view model wrapped in an ImMessageDeleted intent.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatIntent
import chat.bithouse.kachi.biz.im.data.XMessage

class ImMessageDeletedHandler(private val viewModel: BizIMChatViewModel1) {
    operator fun invoke(message: XMessage) {
        viewModel.handleIntent(BizIMChatIntent.ImMessageDeleted(message))
    }
}
