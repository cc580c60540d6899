/*
 * Looks up the peer's online record and stores whether its online field equals 1. A missing record
 * counts as offline, and a null list leaves state unchanged.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.data.UserOnline
import kotlinx.coroutines.flow.update

class LoadOnlineStateAction(
    private val viewModel: BizIMChatViewModel1,
    private val userId: String
) {
    suspend fun run() {
        (viewModel.repository.awaitUserOnline(userId) as List<UserOnline>?)?.let { list ->
            val isOnline = list.find { it.uid == userId }?.let { it.online == 1 } ?: false
            viewModel.uiState.update {
                it.copy(onlineState = isOnline)
            }
        }
    }
}
