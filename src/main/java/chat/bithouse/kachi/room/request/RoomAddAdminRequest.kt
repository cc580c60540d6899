/*
 * Builds the request that grants a user an admin role in a room: roomId and huajiaoId go out as
 * parameters, the path is set on the base builder, and the reply is read as a BizInfo whose
 * payload type is left open.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * 添加管理员
 */
class RoomAddAdminRequest : BizLiveBaseRequest() {
    var roomId: String? = null
    var huajiaoId: String? = null
    override fun getHeaders(): HashMap<String, String>? {
        putParam("room_id", roomId)
        putParam("huajiao_id", huajiaoId)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/PublicRoomV2/roleUsers/add")
    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<Any?>?>() {}.type
        return gson.fromJson<BizInfo<Any?>>(result, type)
    }
}
