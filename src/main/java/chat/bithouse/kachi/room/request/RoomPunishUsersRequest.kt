/*
 * Pages through a room's punished users of a given type. It sends room_id, type and offset in the
 * URL query and reads the reply with the same RoomAdminsResultBean shape as the admin list.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminsResultBean
import com.google.gson.reflect.TypeToken

class RoomPunishUsersRequest : BizLiveBaseRequest() {
    var roomId: String? = null
    var type: String? = null
    var offset = 0
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/publicRoomV2/punish/users")
            .appendQueryParameter("room_id", roomId).appendQueryParameter("type", type)
            .appendQueryParameter("offset", offset.toString())

    }

    override fun parseResponse(result: String?): Any? {
        // This local type shadows the type property, so the TypeToken here never touches the query
        // value.
        val type = object : TypeToken<BizInfo<RoomAdminsResultBean?>?>() {}.type
        return gson.fromJson<BizInfo<RoomAdminsResultBean?>>(result, type)
    }
}
