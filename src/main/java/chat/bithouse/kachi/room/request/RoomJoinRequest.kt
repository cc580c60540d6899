/*
 * Tells the message service that the client has joined a live room. It sends liveId under the key
 * liveid plus an optional join source, then reads the reply as a BizInfo holding a raw Gson
 * JsonArray.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

/**
 * 客户端加入房间
 */
class RoomJoinRequest : BizMsgBaseRequest() {
    var liveId: String? = null
    var joinFrom: String? = null
    override fun getHeaders(): HashMap<String, String>? {
        putParam("liveid", liveId)
        // join_from is put only when joinFrom is set; when it is null the parameter is left out.
        joinFrom?.let {
            putParam("join_from", it)
        }
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/room/cliJoin")
    }

    override fun parseResponse(result: String?): Any? {
        val type = object : TypeToken<BizInfo<JsonArray?>?>() {}.type
        return gson.fromJson<BizInfo<JsonArray?>>(result, type)
    }
}
