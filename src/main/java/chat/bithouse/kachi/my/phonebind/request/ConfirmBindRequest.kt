/*
 * Sends the phone number and the received code to confirm a mobile binding. The caller sets the
 * four fields first, getBaseUrl serializes them into a JSON string, and the reply is read as a
 * BizInfo whose payload is untyped.
 */
package chat.bithouse.kachi.my.phonebind.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

/**
 * 确认绑定手机号
 */
class ConfirmBindRequest : BizUserBaseRequest() {
    /**
     * All four fields start null and must be assigned before the request is sent for the body to
     * contain them.
     */
    var countryCode: String? = null
    var dialCode: String? = null
    var mobile: String? = null
    var verifyCode: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/accountManagement/confirmBind")
    }

    override fun parseResponse(response: String): Any? {
        // The payload is typed Any, so callers can rely only on the BizInfo wrapper fields.
        val type = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<Any>>(response, type)
    }

    /**
     * Returns a JSON body despite the method name; org.json's put with a null value removes the
     * key, so any field left null is simply absent.
     */
    override fun getBaseUrl(): String {
        return JSONObject().apply {
            put("countryCode", countryCode)
            put("dialCode", dialCode)
            put("mobile", mobile)
            put("verifyCode", verifyCode)
        }.toString()
    }

}
