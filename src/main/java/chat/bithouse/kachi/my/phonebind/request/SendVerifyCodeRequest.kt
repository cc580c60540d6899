/*
 * Asks the server to send a verification code for a scene and optional phone number. After the
 * fields are set, getBaseUrl builds the JSON body, and the reply becomes a BizInfo holding
 * SendCodeData with the countdown length.
 */
package chat.bithouse.kachi.my.phonebind.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.my.phonebind.model.SendCodeData

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

/**
 * 发送验证码
 */
class SendVerifyCodeRequest : BizUserBaseRequest() {

    /**
     * Always present in the body; when left unchanged it is "bind".
     */
    var scene: String = "bind"//(默认bind)
    var countryCode: String? = null
    var dialCode: String? = null
    var mobile: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/accountManagement/sendVerifyCode")
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<SendCodeData>>() {}.type
        return gson.fromJson<BizInfo<SendCodeData>>(response, type)
    }

    /**
     * Unlike ConfirmBindRequest, only scene is written unconditionally here.
     */
    override fun getBaseUrl(): String {
        return JSONObject().apply {
            put("scene", scene)
            // Each optional field is added only when non-null, so a request may carry scene alone.
            countryCode?.let { put("countryCode", it) }
            dialCode?.let { put("dialCode", it) }
            mobile?.let { put("mobile", it) }
        }.toString()
    }

}
