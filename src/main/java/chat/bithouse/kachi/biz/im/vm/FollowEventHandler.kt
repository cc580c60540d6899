/*
 * Relays each follow event to the chat view model as a FollowEventReceived intent, so any state
 * change happens in the view model's intent handling.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.im.BizIMChatIntent

class FollowEventHandler(private val viewModel: BizIMChatViewModel1) {
    operator fun invoke(event: FollowEvent) {
        viewModel.handleIntent(BizIMChatIntent.FollowEventReceived(event))
    }
}
