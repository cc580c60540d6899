/*
 * Deletes one moment: the id is sent as a parameter, the path picks the delete action, and the
 * reply parses as a generic BizInfo.
 */
package chat.bithouse.kachi.dynamic.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo

import com.google.gson.reflect.TypeToken

class DynamicDeleteRequest : BaseDynamicRequest() {
    var dynamicId: String? = null

    override fun getHeaders(): HashMap<String, String> {
        // A null id is sent as the text "null".
        putParam("id", dynamicId.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()!!
            .path("/moment/delete")
    }


    override fun parseResponse(data: String?): Any? {
        var jsonType = object : TypeToken<BizInfo<Any?>>() {}.type
        return gson.fromJson<BizInfo<Any?>>(data, jsonType)
    }
}
