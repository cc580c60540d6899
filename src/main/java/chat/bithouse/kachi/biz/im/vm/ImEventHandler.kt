/*
 * Relays each IM event to the chat view model as an ImEventReceived intent for its intent
 * handling.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.im.BizIMChatIntent

class ImEventHandler(private val viewModel: BizIMChatViewModel1) {
    operator fun invoke(event: IMEvent) {
        viewModel.handleIntent(BizIMChatIntent.ImEventReceived(event))
    }
}
