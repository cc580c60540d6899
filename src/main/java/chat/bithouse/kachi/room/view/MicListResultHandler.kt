/*
 * Handles a mic list request result. Results from a room other than the active one are dropped,
 * and a successful result updates the room view's mic list and is logged, while a failure is
 * ignored.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.room.vm.RoomRequestResult

internal class MicListResultHandler(private val seatManager: RoomSeatManager) : (RoomRequestResult<BizMsgLinkInfo>) -> Unit {
    override fun invoke(it: RoomRequestResult<BizMsgLinkInfo>) {
        if (!seatManager.isActiveRoom(it.sourceLiveId)) return
        it.result.getOrNull()?.let { micInfo ->
            seatManager.linkSeatListener?.roomView?.updateMicList(micInfo)
            Zlog.write("Room", "-------->onGetMicList = $micInfo")
        }
    }
}
