/*
 * Revokes one message through the repository. lastDividerTime is reset to 0 only after that await
 * returns without throwing.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.data.XMessage
import kotlinx.coroutines.flow.update

internal class RevokeMessageAction(
    private val viewModel: BizIMChatViewModel1,
    private val message: XMessage,
) {
    suspend operator fun invoke() {
        viewModel.repository.awaitRevokeMsg(message.msgId.orEmpty())
        viewModel.lastDividerTime = 0L
    }
}
