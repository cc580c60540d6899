/*
 * Reports failures of a request whose payload is a JSON array, but only for the room that was
 * active when the listener was built. While that room is still active and the manager is not
 * destroyed, an error shows the server message as a toast, or a fallback string when the message
 * is null or empty.
 */
package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import com.google.gson.JsonArray

class JoinRoomRequestListener(private val roomChatManager: RoomChatManager) :
    SimpleModelRequestListener<JsonArray>() {

    private val liveId: String = roomChatManager.liveId

    override fun onError(code: Int, msg: String?, data: BizInfo<*>?) {
        if (!roomChatManager.isActiveRoom(liveId)) {
            return
        }
        if (!roomChatManager.destroyed.get()) {
            ToastUtils.showText(if (msg.isNullOrEmpty()) StringUtils.getString(R.string.wangluo_wu_toast) else msg)
        }
    }

    override fun onData(data: BizInfo<*>) {
        if (!roomChatManager.isActiveRoom(liveId)) {
            return
        }
    }
}
