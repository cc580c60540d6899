/*
 * Sends a silence request for one user in a live room: liveId and uid become parameters, and the
 * path is "/manage/silence" on the base message URI. The reply is decoded generically into a
 * BizInfo whose data is a raw JsonArray.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

/**
 * 禁言
 */
class RoomSilenceRequest: BizMsgBaseRequest() {

    var liveId: String? = null

    var uid: String? = null

    override fun getHeaders(): HashMap<String, String> {
        // The key here is "live_id" with an underscore, unlike "liveid" in the comment request.
        super.putParam("live_id", liveId)
        super.putParam("uid", uid)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/manage/silence")
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<JsonArray>>() {}.type
        return gson.fromJson<BizInfo<JsonArray>>(response, type)
    }
}
