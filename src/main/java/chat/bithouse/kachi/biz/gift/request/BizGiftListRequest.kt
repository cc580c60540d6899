/*
 * Requests the gift list for an optional target. The request uses the gift base host and the
 * getList path, and the response is parsed into a BizInfo wrapping a raw Gson JsonObject.
 */
package chat.bithouse.kachi.biz.gift.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class BizGiftListRequest : BizGiftBaseRequest() {

    var target: String? = null

    override fun parseResponse(response: String?): Any {
        // Passes the response through encryptParam before Gson reads it, so Gson sees that
        // method's output rather than the raw body.
        val json = BizSecurityBaseRequest.encryptParam(response)
        val jsonType = object : TypeToken<BizInfo<JsonObject>>() {}.type
        return gson.fromJson<BizInfo<JsonObject>>(json, jsonType)
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/gift/getList")
    }

    override fun getHeaders(): HashMap<String, String?> {
        // Adds target as a parameter before the base header building runs, so each header build
        // carries the current target, including a null one.
        putParam("target", target)
        return super.getHeaders()
    }
}
