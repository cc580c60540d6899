/*
 * Uploads the current AppConfig.deviceId to the account host's device fingerprint path, as a param
 * and as a JSON body, and parses the reply as BizInfo of String.
 */
package chat.bithouse.kachi.biz.base.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.MiscUtils

class ShuMeiUploadRequest : BizBaseRequest() {

    override fun getHeaders(): HashMap<String, String> {
        putParam("deviceFingerprint", AppConfig.deviceId)
        return super.getHeaders()
    }

    /**
     * The authority is set inside apply and the path on the builder it returns, so both land on
     * the same builder.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            authority("account.service.example")
        }.path("/deviceFingerprint/update")
    }

    override fun parseResponse(raw: String): Any {
        val type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson<BizInfo<String>>(raw, type)
    }

    override fun getBaseUrl(): String {
        val info = JSONObject()
        return MiscUtils.putJsonString("deviceFingerprint", AppConfig.deviceId, info)
    }
}
