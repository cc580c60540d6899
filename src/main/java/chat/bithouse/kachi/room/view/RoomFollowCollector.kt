/*
 * Turns follow and unfollow results from a flow into header updates and toasts, but only for the
 * room the manager still reports as active. A success sets the header's followed flag and shows
 * one of two messages picked by the new state. A failure toasts only when it is a
 * RoomFollowFailure that carries a room id.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.room.vm.RoomFollowFailure
import chat.bithouse.kachi.room.vm.RoomFollowState
import kotlinx.coroutines.flow.FlowCollector

internal class RoomFollowCollector(
    private val manager: RoomHeaderManager
) : FlowCollector<Result<RoomFollowState>> {
    override suspend fun emit(value: Result<RoomFollowState>) {
        value.onSuccess {
            val roomId = it.liveId
            val followed = it.followed
            // A result for any room other than the active one is dropped, so neither the flag nor
            // a toast changes.
            if (manager.isActiveRoom(roomId)) {
                manager.setFollowed(followed)
                val message = if (followed) {
                    R.string.siliao_xiaoxi_yiguanzhu
                } else {
                    R.string.voice_room_unfollow_success
                }
                ToastUtils.showById(message)
            }
        }
        value.onFailure {
            // Any other Throwable type, or a failure with no room id, ends here with no toast,
            // because there is no room to check it against.
            val roomFailure = it as? RoomFollowFailure ?: return@onFailure
            val roomId = roomFailure.roomId ?: return@onFailure
            if (manager.isActiveRoom(roomId)) {
                // Falls back to a string resource when the exception has no message.
                ToastUtils.showText(it.message ?: StringUtils.getString(R.string.wangluo_wu_toast))
            }
        }
    }
}
