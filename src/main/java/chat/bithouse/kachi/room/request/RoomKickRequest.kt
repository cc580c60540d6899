/*
 * Kicks a user out of a live room via the manage service. live_id, uid and the is_temporary flag
 * are put before the base headers are returned, and the reply is parsed as a BizInfo of JsonArray.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

/**
 * 踢人
 */
class RoomKickRequest : BizMsgBaseRequest() {
    var liveId: String? = null
    var uid: String? = null
    /**
     * Sent as decimal text, so the default sends is_temporary=0.
     */
    var temporary: Int = 0

    override fun getHeaders(): HashMap<String, String>? {
        putParam("live_id", liveId)
        putParam("uid", uid)
        putParam("is_temporary", temporary.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/manage/kick")
    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<JsonArray?>?>() {}.type
        return gson.fromJson<BizInfo<JsonArray?>>(result, type)
    }
}
