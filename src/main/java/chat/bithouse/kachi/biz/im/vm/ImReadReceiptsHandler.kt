/*
 * Forwards a batch of IM SDK read receipts to the chat view model as one list inside a single
 * ImReadReceiptsReceived intent.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatIntent
import com.tencent.imsdk.v2.V2TIMMessageReceipt

class ImReadReceiptsHandler(private val viewModel: BizIMChatViewModel1) {
    operator fun invoke(messages: List<V2TIMMessageReceipt>) {
        viewModel.handleIntent(
            BizIMChatIntent.ImReadReceiptsReceived(
                receipts = messages,
            )
        )
    }
}
