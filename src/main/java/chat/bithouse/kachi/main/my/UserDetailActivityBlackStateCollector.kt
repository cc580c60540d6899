/*
 * Applies block-list results to the user shown on the detail screen. A block marks that user as
 * blocked, shows the message and deletes the conversations with that uid. An unblock clears the
 * flag and shows the message. A failure only shows its message.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackUserState
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.im.BizIM
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailActivityBlackStateCollector(
    private val activity: UserDetailActivity
) : FlowCollector<BlackUserState> {

    override suspend fun emit(state: BlackUserState) {
        state.takeIf {
            // Only states whose userId equals the loaded user's uid get past this check; states
            // for any other user are dropped without effect.
            it.userId == activity.userInfo?.uid
        }?.run {
            activity.run {
                when (state) {
                    is BlackUserState.Black -> {
                        userInfo?.blocked = true
                        showToastMessage(state.message)
                        // The uid list is built from userInfo at this moment, and the empty lambda
                        // means nothing runs after the deletion.
                        BizIM.instance.deleteConversations(listOf(userInfo?.uid), false) {

                        }
                    }

                    is BlackUserState.UnBlack -> {
                        userInfo?.blocked = false
                        showToastMessage(state.message)
                    }

                    is BlackUserState.Failed -> {
                        showToastMessage(state.message)
                    }

                    else -> {}
                }
            }
        }
    }
}
