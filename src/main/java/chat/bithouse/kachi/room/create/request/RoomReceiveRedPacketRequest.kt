/*
 * Claims an ordinary red packet in a room through /redEnvelope/receive. It sends the same three
 * ids as the lucky bag claim but parses the reply as BizInfo<RoomRedPacketReceiveInfo> instead of
 * a plain string.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import chat.bithouse.kachi.room.data.RoomRedPacketReceiveInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.MiscUtils

class RoomReceiveRedPacketRequest : BizPromotionBaseRequest() {

    lateinit var redEnvelopeId : String
    lateinit var relateId : String

    lateinit var roomToken: String
    /**
     * Params are added before super.getHeaders() is called, so every field is read here and any
     * unassigned lateinit throws.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("relateId", relateId)
        putParam("redEnvelopeId", redEnvelopeId)
        putParam("roomToken", roomToken)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/redEnvelope/receive")
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument that erasure would drop, so Gson
     * can build RoomRedPacketReceiveInfo inside BizInfo.
     */
    override fun parseResponse(rawResult: String): Any {
        val type = object : TypeToken<BizInfo<RoomRedPacketReceiveInfo>>() {}.type
        return gson.fromJson<BizInfo<RoomRedPacketReceiveInfo>>(rawResult, type)
    }

    override fun getBaseUrl(): String {
        val json = JSONObject().apply {
            put("relateId", relateId)
            put("redEnvelopeId", redEnvelopeId)
        }
        return MiscUtils.putJsonString("roomToken", roomToken, json)
    }
}
