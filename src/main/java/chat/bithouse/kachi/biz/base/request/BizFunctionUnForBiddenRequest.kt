/*
 * Sends businessType to the account host's unforbid-with-service path, both as a param and as a
 * JSON body, and parses the reply as BizInfo of String.
 */
package chat.bithouse.kachi.biz.base.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.MiscUtils

class BizFunctionUnForBiddenRequest : BizPassportBaseRequest() {

    lateinit var businessType: String

    /**
     * The param is put before calling super so that the parent's header building can see it;
     * businessType must already be set.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("businessType", businessType)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/forbidden/confirmUnForbiddenWithService")
    }

    override fun parseResponse(raw: String): Any {
        val type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson<BizInfo<String>>(raw, type)
    }

    /**
     * Builds the body as a JSON object holding only businessType.
     */
    override fun getBaseUrl(): String {
        val info = JSONObject()
        return MiscUtils.putJsonString("businessType", businessType, info)
    }
}
