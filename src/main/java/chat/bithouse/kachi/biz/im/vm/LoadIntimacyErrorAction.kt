/*
 * Turns a non-blank message into a toast effect on the chat view model; blank messages emit
 * nothing.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatEffect

class LoadIntimacyErrorAction(
    private val viewModel: BizIMChatViewModel1
) {
    suspend operator fun invoke(code: Int, msg: String) {
        msg.takeIf { it.isNotBlank() }?.let {
            viewModel.effects.emit(BizIMChatEffect.ShowToast(it))
        }
    }
}
