/*
 * Handles the chat AI result. The button is re-enabled on every outcome, success calls
 * onSnapshotSuccess, and failure toasts the exception's message.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.base.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class ChatAiResultCollector(private val chatView: BizImChatView) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        chatView.binding.ivChatAi.isEnabled = true
        if(value.isSuccess) {
            chatView.onSnapshotSuccess()
        }
        value.exceptionOrNull()?.let {
            (it.message ?: "").showToast()
        }
    }

}
