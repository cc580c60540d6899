/*
 * Forwards each snapshot picture state to the chat view model by wrapping it in a
 * SnapshotStateChanged intent.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.BizIMChatIntent

class SnapshotStateCollector(private val viewModel: BizIMChatViewModel1) {
    suspend operator fun invoke(state: SnapshotPicState) {

        viewModel.handleIntent(
            BizIMChatIntent.SnapshotStateChanged(
                state
            )
        )
    }
}
