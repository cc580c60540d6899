/*
 * A function object that handles a room request result for the header. It ignores results for
 * rooms that are no longer active, exits the room through the header listener on success, and
 * shows the error message on failure.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.vm.RoomRequestResult

internal class RoomRequestResultHandler(
    private val manager: RoomHeaderManager
) : (RoomRequestResult<RoomInfo>) -> Unit {
    override fun invoke(requestResult: RoomRequestResult<RoomInfo>) {
        if (!manager.isActiveRoom(requestResult.sourceLiveId)) return
        requestResult.result
            .onSuccess {
                (manager.listener as RoomViewHeaderListener?)?.exitRoom()
            }
            .onFailure {
                // Uses an empty string when the exception has no message.
                ToastUtils.showText(it.message ?: "")
            }
    }
}
