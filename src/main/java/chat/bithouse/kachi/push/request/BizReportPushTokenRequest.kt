/*
 * Posts the push token to /user/reportPushToken and parses the reply as a BizInfo wrapping a
 * string.
 */
package chat.bithouse.kachi.push.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * 上报FCM token
 */
class BizReportPushTokenRequest : BizUserBaseRequest() {
    var pushToken: String? = null

    override fun getHeaders(): java.util.HashMap<String, String> {
        // The token is added when the headers are built, so pushToken has to be set before the
        // request runs.
        putParam("push_token", pushToken)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/user/reportPushToken")
    }

    override fun parseResponse(json: String?): Any? {
        val type = object : TypeToken<BizInfo<String?>?>() {}.type
        return gson.fromJson<BizInfo<String>>(json, type)
    }
}
