/*
 * Asks which permissions the caller has in a room. It passes room_id in the URL query on the link
 * base request and parses the reply into a BizInfo of RoomMyPermissionResultInfo.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.link.request.BizLinkBaseRequest
import chat.bithouse.kachi.room.data.RoomMyPermissionResultInfo
import com.google.gson.reflect.TypeToken

/**
 * 查询用户在房间的权限
 */
class RoomMyPermissionRequest : BizLinkBaseRequest() {
    var roomId: String? = null
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/PublicRoomV2/getMyPermission")
            .appendQueryParameter("room_id", roomId)
    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<RoomMyPermissionResultInfo?>?>() {}.type
        return gson.fromJson<BizInfo<RoomMyPermissionResultInfo?>>(result, type)
    }
}
