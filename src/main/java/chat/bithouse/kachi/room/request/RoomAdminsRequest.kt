/*
 * Builds the paged query for a room's admin list. Unlike the add and remove calls, room_id and
 * offset travel in the URL query rather than through putParam, and the reply becomes a BizInfo of
 * RoomAdminsResultBean.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminsResultBean
import com.google.gson.reflect.TypeToken

/**
 * 获取房间管理员列表
 */
class RoomAdminsRequest : BizLiveBaseRequest() {
    var roomId: String? = null
    /**
     * Page start, sent as decimal text, so the default sends offset=0.
     */
    var offset = 0
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/PublicRoomV2/roleUsers")
            .appendQueryParameter("room_id", roomId)
            .appendQueryParameter("offset", offset.toString())

    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<RoomAdminsResultBean?>?>() {}.type
        return gson.fromJson<BizInfo<RoomAdminsResultBean?>>(result, type)
    }
}
