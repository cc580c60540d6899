/*
 * Builds the call that claims a lucky bag through /redEnvelope/receiveFromHeat. The three ids go
 * in twice: as params through putParam in getHeaders, and as a JSON object handed with roomToken
 * to MiscUtils.putJsonString in getBaseUrl. The reply is read as BizInfo<String>.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.MiscUtils

class RoomReceiveLuckyBagRequest: BizPromotionBaseRequest() {
    /**
     * All three lateinit ids must be assigned before getHeaders or getBaseUrl runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var redEnvelopeId: String
    lateinit var relateId : String
    lateinit var roomToken: String

    override fun getHeaders(): HashMap<String, String> {
        putParam("relateId", relateId)
        putParam("redEnvelopeId", redEnvelopeId)
        putParam("roomToken", roomToken)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/redEnvelope/receiveFromHeat")
    }

    override fun parseResponse(rawResult: String): Any {
        val type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson<BizInfo<String>>(rawResult, type)
    }

    override fun getBaseUrl(): String {
        val json = JSONObject().apply {
            put("relateId", relateId)
            put("redEnvelopeId", redEnvelopeId)
        }
        return MiscUtils.putJsonString("roomToken", roomToken, json)
    }
}
