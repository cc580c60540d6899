/*
 * Handles snapshot results for the chat view.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.im.vm.SnapshotPicState
import kotlinx.coroutines.flow.FlowCollector

class SnapshotPicCollector(private val chatView: BizImChatView) : FlowCollector<SnapshotPicState> {
    override suspend fun emit(value: SnapshotPicState) {
        // Loading is dismissed before branching, so it ends for every state, including success and
        // unknown ones.
        chatView.dismissSnapshotLoading()
        when(value) {
            is SnapshotPicState.Fail -> {
                value.message.showToast()
            }

            is SnapshotPicState.Success -> {

            }

            else -> {}
        }
    }
}
