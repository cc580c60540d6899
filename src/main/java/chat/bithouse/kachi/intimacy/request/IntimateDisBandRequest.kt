/*
 * Calls /lovePartner/disband for one partner uid and parses the reply as a BizInfo wrapping a
 * String. The uid goes through putParam in getHeaders and into the JSON string that getBaseUrl
 * returns.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.HashMap

//申请分手
class IntimateDisBandRequest: BizPassportBaseRequest() {

    /**
     * Read by both getHeaders and getBaseUrl. It must be assigned before either runs, because an
     * unset lateinit throws on first access.
     */
    lateinit var partnerUid: String


    override fun getHeaders(): HashMap<String, String> {
        putParam("partnerUid", partnerUid)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/lovePartner/disband")
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson<BizInfo<String>>(response, resultType)
    }

    override fun getBaseUrl(): String {
        val jsonObject= JSONObject()
        jsonObject.put("partnerUid", partnerUid)
        return jsonObject.toString()
    }
}
