/*
 * Checks with the SMS service whether a phone number is well formed for its country. Unlike the
 * other phone requests it derives from BizMsgBaseRequest, so the host and headers come from that
 * base; the JSON body holds three fields and the reply is an untyped BizInfo.
 */
package chat.bithouse.kachi.my.phonebind.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

/**
 * 校验手机号格式
 */
class ValidateMobileFormatRequest : BizMsgBaseRequest() {

    var countryCode: String? = null
    var dialCode: String? = null
    var mobile: String? = null

    /**
     * The path sits under /sms rather than /accountManagement, matching its different base class.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/sms/validateMobileFormat")
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<Any>>(response, type)
    }

    /**
     * Builds the body; any of the three fields left null is dropped by put instead of being sent
     * as null.
     */
    override fun getBaseUrl(): String {
        return JSONObject().apply {
            put("countryCode", countryCode)
            put("dialCode", dialCode)
            put("mobile", mobile)
        }.toString()
    }

}
