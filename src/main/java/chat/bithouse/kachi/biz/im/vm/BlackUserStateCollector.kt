/*
 * Forwards each blacklist state value to the chat view model by wrapping it in a
 * BlackUserStateChanged intent.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackUserState
import chat.bithouse.kachi.biz.im.BizIMChatIntent

class BlackUserStateCollector(private val viewModel: BizIMChatViewModel1) {
    suspend operator fun invoke(state: BlackUserState) {

        viewModel.handleIntent(
            BizIMChatIntent.BlackUserStateChanged(
                state
            )
        )
    }
}
