/*
 * Forwards a raw socket message and its type string to the chat view model as a
 * SocketMessageReceived intent, where the type string becomes the code.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatIntent

class SocketMessageHandler(private val viewModel: BizIMChatViewModel1) {
    operator fun invoke(messageType: String, message: String) {
        viewModel.handleIntent(
            BizIMChatIntent.SocketMessageReceived(
                code = messageType,
                message = message,
            )
        )
    }
}
