/*
 * Files a report against a user. Every field is handed to putParam when the headers are built,
 * then the fixed report path is set, and the reply is parsed as BizInfo of ReportResponseInfo.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.biz.im.data.ReportResponseInfo
import com.google.gson.reflect.TypeToken

class BizIMReportRequest : BizPassportBaseRequest() {
    lateinit var uid: String
    lateinit var from: String
    lateinit var reason: String
    lateinit var reasonKey: String
    /**
     * Turned into a single JSON string by Gson, so ["a.png","b.png"] is sent as that text and an
     * empty list is sent as [].
     */
    lateinit var imageUrls: MutableList<String>
    var extension: String? = null
    var source: String? = null

    override fun getHeaders(): HashMap<String, String> {
        putParam("uid", uid)
        putParam("reason", reason)
        putParam("reasonKey", reasonKey)
        putParam("from", from)
        // source and extension are optional and are only put when they are not null; the five
        // lateinit fields must all be set before this runs.
        source?.also {
            putParam("source", it)
        }
        extension?.also {
            putParam("extension", it)
        }
        putParam("imageUrls", gson.toJson(imageUrls))
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .apply {
                path("/report/add")
            }
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<ReportResponseInfo>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }

}
