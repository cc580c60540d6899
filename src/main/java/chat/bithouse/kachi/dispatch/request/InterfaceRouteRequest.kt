/*
 * Builds a request whose getBaseUrl2 value is the settable route field, parsing the reply with
 * Gson into a BizInfo that wraps a raw JsonObject.
 */
package chat.bithouse.kachi.dispatch.request

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class InterfaceRouteRequest : BizBaseRequest() {

    var route: String? = null

    override fun parseResponse(json: String?): BizInfo<JsonObject> {
        val type =
            object : TypeToken<BizInfo<JsonObject>>() {}.type
        return gson.fromJson(json, type)
    }

    override fun getBaseUrl2(): String {
        // A null route yields an empty string.
        return route ?: ""
    }
}
