/*
 * Handles the result of a seat switch request. Results for a room that is no longer active are
 * ignored, and any other result is logged, with a failure also shown as a toast.
 */
package chat.bithouse.kachi.room.view

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.room.vm.RoomRequestResult

internal class SeatSwitchResultHandler(
    private val seatManager: RoomSeatManager,
    private val activity: FragmentActivity,
) : (RoomRequestResult<Unit>) -> Unit {
    override fun invoke(it: RoomRequestResult<Unit>) {
        if (!seatManager.isActiveRoom(it.sourceLiveId)) return
        val result = it.result
        Zlog.write("Room", "普通用户切换位置结果 = $result")
        if (result.isFailure) {
            // A failure whose exception has no message shows an empty toast.
            showToastMessage(result.exceptionOrNull()?.message.orEmpty())
        }
    }
}
