/*
 * Sends the user's answer to a call warning prompt to /videoCall/callWarningModalRes for one call
 * id, and parses the reply as a BizInfo with an untyped payload.
 */
package chat.bithouse.kachi.video.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.MiscUtils

class CallWarningModalResRequest : BizPassportBaseRequest() {

    var callId: String? = null
    var confirmRes = false

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/videoCall/callWarningModalRes")
    }

    override fun parseResponse(data: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson(data, type)
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        // The flag is sent as a number, 1 for true and 0 for false, so an unset confirmRes sends
        // 0.
        jsonObject.put("confirmRes", if (confirmRes) 1 else 0)
        return MiscUtils.putJsonString("callId", callId, jsonObject)
    }
}
