/*
 * Takes a user's admin role away in a room. room_id and uid are put as parameters before the base
 * headers are returned, and the reply is read as a BizInfo with an open payload. Adding an admin
 * identifies the user by huajiao_id, but removal goes by uid.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * 移除管理员
 */
class RoomRemoveAdminRequest : BizLiveBaseRequest() {
    var roomId: String? = null
    var uid: String? = null
    override fun getHeaders(): HashMap<String, String>? {
        putParam("room_id", roomId)
        putParam("uid", uid)
        return super.getHeaders()
    }


    override fun getUriBuilder(): Uri.Builder {

        return super.getUriBuilder().path("/PublicRoomV2/roleUsers/remove")
    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<Any?>?>() {}.type
        return gson.fromJson<BizInfo<Any?>>(result, type)
    }
}
