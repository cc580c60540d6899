/*
 * Confirms removing the bound mobile number using only a verification code. The code is written
 * into a JSON string by getBaseUrl, and the reply is parsed into a BizInfo with an untyped
 * payload.
 */
package chat.bithouse.kachi.my.phonebind.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

/**
 * 解绑手机号
 */
class ConfirmUnbindRequest : BizUserBaseRequest() {

    /**
     * Null until set; if sent null, the body is an empty JSON object.
     */
    var verifyCode: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/accountManagement/confirmUnbind")
    }

    /**
     * Builds the request body; put with null drops the key rather than writing a JSON null.
     */
    override fun getBaseUrl(): String {
        return JSONObject().apply {
            put("verifyCode", verifyCode)
        }.toString()
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<Any>>(response, type)
    }

}
