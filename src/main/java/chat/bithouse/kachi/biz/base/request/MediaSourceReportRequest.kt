/*
 * Reports a media source string to the /mediaSource/report path on the passport host, choosing the
 * secondary or primary domain through BizUtils.useAlternateHost(). Callers create it with
 * newInstance and set the value with withSource, which returns the same request for chaining. The
 * source is written into the body each time buildBodyParams runs, and Gson parses the JSON reply
 * into an untyped BizInfo<Any>.
 */
package chat.bithouse.kachi.biz.base.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.google.gson.reflect.TypeToken

class MediaSourceReportRequest : BizBaseRequest() {

    var source: String? = ""

    companion object {
        @JvmStatic
        fun newInstance(): MediaSourceReportRequest =
            MediaSourceReportRequest()
    }

    /**
     * 重写parseResponse()方法，将response转为Bean对象
     */
    override fun parseResponse(response: String): BizInfo<Any> {
        val jsonType = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson(response, jsonType)
    }

    override fun buildBodyParams(): Map<String, String> {
        // Added before the super call builds the body map; a null source is passed on as it is.
        withParams("source",source)
        val map = super.buildBodyParams()
        return map
    }

    override fun buildUrl(): Uri.Builder {
        val builder = super.buildUrl()
        builder.authority(if (BizUtils.useAlternateHost()) "passport.secondary.example" else "passport.primary.example")
        builder.path("/mediaSource/report")
        return builder
    }

    fun withSource(source: String?): MediaSourceReportRequest{
        this.source = source
        return this
    }


}
