/*
 * Asks what the current user received from one red envelope. The id is sent as a param, as a query
 * parameter on /redEnvelope/getUserReceivedInfo, and as JSON. The reply is parsed into
 * BizInfo<RoomLuckyBagReceiveInfo>.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import chat.bithouse.kachi.room.data.RoomLuckyBagReceiveInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.MiscUtils

class RoomReceiveLuckyBagResultRequest: BizPromotionBaseRequest() {

    /**
     * Defaults to an empty string rather than lateinit, so an unset id never throws; it is sent as
     * an empty value in all three places instead.
     */
    var redEnvelopeId: String = ""

    override fun getHeaders(): HashMap<String, String> {
        putParam("redEnvelopeId", redEnvelopeId)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/redEnvelope/getUserReceivedInfo")
            .appendQueryParameter("redEnvelopeId", redEnvelopeId)
    }

    override fun parseResponse(rawResult: String): Any {
        val type = object: TypeToken<BizInfo<RoomLuckyBagReceiveInfo>>() {}.type;
        return gson.fromJson<BizInfo<RoomLuckyBagReceiveInfo>>(rawResult, type)
    }

    override fun getBaseUrl(): String {
        return MiscUtils.putJsonString("redEnvelopeId", redEnvelopeId, JSONObject())
    }
}
