/*
 * Handles the result of a topic update request. On success it shows a confirmation toast and
 * closes the topic dialog, and on error it shows the server message or a network error. Both are
 * skipped once the room is no longer active.
 */
package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.ToastUtils

class RoomTopicsUpdateListener(private val manager: RoomTopicsManager) :
    SimpleModelRequestListener<Any>() {

    private val roomId: String

    init {
        // Bound to the room that was active when the request was created.
        roomId = manager.liveId
    }

    override fun onError(code: Int, message: String, info: BizInfo<Any>) {
        if (!manager.isActiveRoom(roomId)) {
            return
        }
        ToastUtils.showTextOrNetworkError(message)
    }

    override fun onData(info: BizInfo<Any>) {
        if (!manager.isActiveRoom(roomId)) {
            return
        }
        ToastUtils.showById(R.string.modify_succeed)
        // Closes the picker only after the server confirms the change.
        manager.dialogHolder?.dismissAllowingStateLoss()
    }
}
