/*
 * Asks the server whether chatting is forbidden and, when the request returns info, tells the
 * screen to show a forbidden dialog. The request reports through a callback, so the coroutine
 * suspends until LoadChatForbiddenInfoCallback resumes the continuation.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.im.BizIMChatEffect
import chat.bithouse.kachi.biz.im.repository.LoadChatForbiddenInfoCallback
import chat.bithouse.kachi.biz.im.request.BizChatForBiddenRequest
import kotlinx.coroutines.suspendCancellableCoroutine

class ChatForbiddenChecker(private val viewModel: BizIMChatViewModel1) {
    suspend fun run() {
        // Suspends until the forbidden-info request reports back through its callback
        val forbiddenInfo = suspendCancellableCoroutine<BizFunctionForbiddenInfo?> { continuation ->
            val request: BizBaseRequest = BizChatForBiddenRequest()
            // The listener has to be set before execute so that the result reaches this
            // continuation.
            request.listener = LoadChatForbiddenInfoCallback(continuation)
            request.execute()
        }
        // A null result means there is no forbidden info, so no dialog is requested.
        if (forbiddenInfo != null) {
            // tryEmit returns without suspending, and its boolean result is not checked here.
            viewModel.effects.tryEmit(BizIMChatEffect.ShowForbiddenDialog(forbiddenInfo))
        }
    }
}
