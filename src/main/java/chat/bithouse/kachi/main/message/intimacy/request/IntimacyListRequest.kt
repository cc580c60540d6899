/*
 * Builds the request for one slice of a user's intimacy list and parses the JSON reply into
 * BizInfo<IntimacyListInfo>. Callers set userId and offset before the URI is built.
 */
package chat.bithouse.kachi.main.message.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.main.message.intimacy.bean.IntimacyListInfo
import com.google.gson.reflect.TypeToken

class IntimacyListRequest : BizPassportBaseRequest() {

    var userId: String? = null
    var offset: Int = 0

    /**
     * Adds uid, offset and a num fixed at "20" to the base builder, so a caller passing offset 40
     * sends offset=40&num=20.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/userIntimacy/getUserIntimacyList")
                .appendQueryParameter("uid", userId)
                .appendQueryParameter("offset", offset.toString())
                .appendQueryParameter("num", "20")
    }

    override fun parseResponse(response: String): BizInfo<IntimacyListInfo> {
        // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
        // IntimacyListInfo instead of a plain map.
        val type = object : TypeToken<BizInfo<IntimacyListInfo>>() {}.type
        return gson.fromJson(response, type)
    }

}
