/*
 * Sends a reply to a confession application to /lovePartner/respondToApply and parses the result
 * as a BizInfo wrapping a String. applyId and respondType are passed through putParam in
 * getHeaders and also written into the JSON string from getBaseUrl.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.HashMap

//回复告白某个人
class ConfessionReplyRequest: BizPassportBaseRequest() {

    var applyId: Int = 0
    /**
     * Held as a Byte, so only -128..127 fit. A value of 1 is passed as the text "1" through
     * putParam and written as the number 1 in getBaseUrl.
     */
    var respondType: Byte = 0

    /**
     * Both values are re-put on every call before the base headers are returned. The unset
     * defaults are "0" for each.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("applyId", applyId.toString())
        putParam("respondType", respondType.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/lovePartner/respondToApply")
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson<BizInfo<String>>(response, resultType)
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        jsonObject.put("applyId", applyId)
        jsonObject.put("respondType", respondType)
        return jsonObject.toString()
    }
}
