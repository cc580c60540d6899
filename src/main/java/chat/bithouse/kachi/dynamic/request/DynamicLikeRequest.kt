/*
 * Likes one moment: its id and a numeric like type are sent as parameters, the path picks the like
 * action, and the reply parses as a generic BizInfo.
 */
package chat.bithouse.kachi.dynamic.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo

import com.google.gson.reflect.TypeToken

class DynamicLikeRequest : BaseDynamicRequest() {
    var dynamicId: String? = null
    /**
     * Sent as its decimal text; stays 0 unless set.
     */
    var likeType : Int = 0

    override fun getHeaders(): HashMap<String, String> {
        putParam("id", dynamicId.toString())
        putParam("type", likeType.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()!!
            .path("/moment/like")
    }


    override fun parseResponse(data: String?): Any? {
        var jsonType = object : TypeToken<BizInfo<Any?>>() {}.type
        return gson.fromJson<BizInfo<Any?>>(data, jsonType)
    }
}
