/*
 * Emits the given text as a one-off ShowToast effect. The code argument is not read.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatEffect

internal class SubmitQuickReplyToast(
    private val viewModel: BizIMChatViewModel1,
) {
    suspend operator fun invoke(code: Int, toastText: String) {
        viewModel.effects.emit(BizIMChatEffect.ShowToast(toastText))
    }
}
