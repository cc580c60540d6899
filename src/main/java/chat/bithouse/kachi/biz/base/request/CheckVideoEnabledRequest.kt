/*
 * Asks the profile host whether a video call is enabled for a uid and business type. The source is
 * added only when it is non-null, and the reply is parsed as BizInfo of BizVideoEnableInfo.
 */
package chat.bithouse.kachi.biz.base.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.BizVideoEnableInfo
import com.google.gson.reflect.TypeToken

class CheckVideoEnabledRequest : BizBaseRequest() {
    lateinit var businessType: String
    lateinit var uid: String
    var source: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            authority("profile.service.example")
            // path replaces any path set by the parent, and the query parameters are appended to
            // it; both lateinit fields must be set first.
            path("/videoCall/checkVideoEnabled")
                .appendQueryParameter("businessType", businessType)
                .appendQueryParameter("uid", uid)
            // A null source leaves the parameter out entirely rather than sending it empty.
            source?.also {
                appendQueryParameter("source", it)
            }
        }
    }

    override fun parseResponse(raw: String): Any {
        val type = object : TypeToken<BizInfo<BizVideoEnableInfo>>() {}.type
        return gson.fromJson<BizInfo<BizVideoEnableInfo>>(raw, type)
    }
}
