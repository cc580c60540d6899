/*
 * Builds the confession apply call to /lovePartner/apply and parses the reply as a BizInfo
 * wrapping a String. The same four fields go to two places: getHeaders passes them through
 * putParam, and getBaseUrl writes them into a JSON string. Every field must therefore be set
 * before either method runs.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.HashMap

//申请告白
class ConfessionApplyRequest: BizPassportBaseRequest() {

    /**
     * partnerUid and declarationText are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException in getHeaders or getBaseUrl.
     */
    lateinit var partnerUid: String
    var applyType: Int = 0
    var keepsakeId: Int = 0
    lateinit var declarationText: String

    /**
     * Each call runs putParam for all four fields again before returning the base headers, with
     * numbers turned into decimal text.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("partnerUid", partnerUid)
        putParam("applyType", applyType.toString())
        putParam("keepsakeId", keepsakeId.toString())
        putParam("declarationText", declarationText)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/lovePartner/apply")
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson<BizInfo<String>>(response, resultType)
    }

    /**
     * Numbers are written as JSON numbers here but as text in getHeaders: applyType 2 becomes
     * "applyType":2 in the JSON and "2" through putParam.
     */
    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        jsonObject.put("partnerUid", partnerUid)
        jsonObject.put("applyType", applyType)
        jsonObject.put("keepsakeId", keepsakeId)
        jsonObject.put("declarationText", declarationText)
        return jsonObject.toString()
    }
}
