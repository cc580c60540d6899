/*
 * Applies block state changes to the chat view's profile card.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.base.event.RefreshMessageEvent
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackUserState
import chat.bithouse.kachi.manager.EventBusManager
import kotlinx.coroutines.flow.FlowCollector

class BlackUserStateCollector(private val chatView: BizImChatView) : FlowCollector<BlackUserState> {
    override suspend fun emit(value: BlackUserState) {
        when(value) {
            is BlackUserState.Black -> {
                chatView.profileCardInfo?.blocked = true
                // Blocking also deletes the conversation with the profile's uid. Its callback posts
                // a RefreshMessageEvent.
                BizIM.instance.deleteConversations(mutableListOf(chatView.profileCardInfo?.uid), false) {
                    EventBusManager.getInstance().getEventBus().post(RefreshMessageEvent())
                }
            }

            is BlackUserState.UnBlack -> {
                // Unblocking only clears the local flag; no blacklist call is made here.
                chatView.profileCardInfo?.blocked = false
            }

            else -> {}
        }
    }

}
