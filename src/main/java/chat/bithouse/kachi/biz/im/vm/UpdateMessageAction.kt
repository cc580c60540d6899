/*
 * Waits 150 ms, then dispatches ClearUnread through the view model's own intent handler.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatIntent
import kotlinx.coroutines.delay

internal class UpdateMessageAction(
    private val viewModel: BizIMChatViewModel1,
) {
    suspend operator fun invoke() {
        delay(150)
        viewModel.handleIntent(BizIMChatIntent.ClearUnread)
    }
}
