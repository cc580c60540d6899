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
                // Blocking also updates the blacklist with status 1 for the profile's uid and
                // shows no loading dialog. Its callback posts a RefreshMessageEvent.
                BizIM.instance().updateBlacklist(
                    status = 1L, uids = mutableListOf(chatView.profileCardInfo?.uid),
                    showLoadingDialog = false
                ) {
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
