/*
 * Fetches the app resource list from the /resource/list path on the payment host, choosing the
 * secondary or primary domain through BizUtils.useAlternateHost(). Gson parses the reply into a
 * BizInfo<AppResource>, and the parse result may be null.
 */
package chat.bithouse.kachi.biz.base.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.AppResource
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.google.gson.reflect.TypeToken

class ResourceRequest : BizBaseRequest() {
    companion object {
        fun newInstance(): ResourceRequest =
            ResourceRequest()
    }
    /**
     * 解析Bean对象
     */
    override fun parseResponse(response: String?): BizInfo<AppResource>? {
        val jsonType = object : TypeToken<BizInfo<AppResource>>() {}.type
        return gson.fromJson(response, jsonType)
    }

    override fun buildUrl(): Uri.Builder {
        val pathBuilder: Uri.Builder = super.buildUrl()
        pathBuilder.authority(if (BizUtils.useAlternateHost()) "payment.secondary.example" else "payment.primary.example")
        // Uri.Builder.path replaces any path the parent builder set, so only /resource/list
        // remains.
        val builder = pathBuilder.path("/resource/list")
        return builder
    }
}
