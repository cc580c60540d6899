/*
 * Turns the location switch on or off at /profile/locationSwitch and parses the reply as a BizInfo
 * with untyped data.
 */
package chat.bithouse.kachi.main.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import com.google.gson.reflect.TypeToken

class UserLocationSwitchRequest : BizUserBaseRequest() {
    var enable: Boolean = false
    override fun getUriBuilder(): Uri.Builder =
        super.getUriBuilder().path("/profile/locationSwitch")

    override fun getHeaders(): HashMap<String, String>? {
        // The flag goes out as "1" or "0", not "true" or "false", and the default false sends "0".
        putParam("enable", if (enable) "1" else "0")
        return super.getHeaders()
    }

    override fun parseResponse(rsp: String): Any {
        val jsonType = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<Any>>(rsp, jsonType)
    }
}
