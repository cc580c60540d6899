/*
 * Builds the join heartbeat for a live room. The URI is pointed at a fixed authority with the
 * /room/join path, the JSON text from getBaseUrl carries liveId plus a sequence stamp, and the
 * reply becomes a BizInfo of RoomJoinHeartInfo.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.room.data.RoomJoinHeartInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * 加入房间(心跳包)
 */
class RoomJoinHeartRequest : BizBaseRequest() {
    var liveId: String? = null
    override fun getUriBuilder(): Uri.Builder {
        val uriBuilder = super.getUriBuilder()
        val app = BizUtils.app
        uriBuilder.authority("api.example")
        uriBuilder.path("/room/join")
        return uriBuilder
    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<RoomJoinHeartInfo?>?>() {}.type
        return gson.fromJson<BizInfo<RoomJoinHeartInfo?>>(result, type)
    }

    override fun getBaseUrl(): String {
        val jsonParams = JSONObject()
        jsonParams.put("liveId", liveId)
        // The stamp is the current time in milliseconds as text, so each build gets a fresh seq;
        // two builds within the same millisecond would share one.
        jsonParams.put("seq", System.currentTimeMillis().toString())
        return jsonParams.toString()
    }

}
