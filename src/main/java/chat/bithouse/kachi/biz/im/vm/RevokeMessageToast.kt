/*
 * Resets lastDividerTime to 0, as a completed revoke does, then emits the given text as a
 * ShowToast effect.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatEffect
import kotlinx.coroutines.flow.update

internal class RevokeMessageToast(
    private val viewModel: BizIMChatViewModel1,
) {
    suspend operator fun invoke(code: Int, toastText: String) {
        viewModel.lastDividerTime = 0L
        viewModel.effects.emit(BizIMChatEffect.ShowToast(toastText))
    }
}
