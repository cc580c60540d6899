/*
 * Fetches the chat widget data for a partner. partnerUid is sent three ways: as a header
 * parameter, as a query parameter and in the JSON from getBaseUrl. The reply is parsed into a
 * BizInfo holding BizIntimateEnterInfo.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.biz.im.data.BizIntimateEnterInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class BizIMIntimateEnterRequest : BizPassportBaseRequest() {
    lateinit var partnerUid: String

    /**
     * Puts partnerUid before returning the base headers; an unassigned partnerUid throws here and
     * in the other overrides that read it.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("partnerUid", partnerUid)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/lovePartner/chatWidget")
            .appendQueryParameter("partnerUid", partnerUid)
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<BizIntimateEnterInfo>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        jsonObject.put("partnerUid", partnerUid)
        return jsonObject.toString()
    }
}
