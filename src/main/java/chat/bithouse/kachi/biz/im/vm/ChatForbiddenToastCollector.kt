/*
 * Turns a chat-forbidden report into a toast effect with its message, and emit suspends until the
 * effects flow accepts it.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatEffect

class ChatForbiddenToastCollector(private val viewModel: BizIMChatViewModel1) {
    suspend operator fun invoke(code: Int, msg: String) {
        viewModel.effects.emit(BizIMChatEffect.ShowToast(msg))
    }
}
