/*
 * Calls receiveRefreshFreePrivateMsg on a BizIMChatApi created from the RetrofitClient instance,
 * without touching uiState or effects.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.im.repository.BizIMChatApi

internal class ReceiveRefreshFreePrivateMsgBlock(
    private val viewModel: BizIMChatViewModel1,
) {
    suspend operator fun invoke() {
        RetrofitClient.getInstance().retrofit.create(BizIMChatApi::class.java).receiveRefreshFreePrivateMsg()
    }
}
