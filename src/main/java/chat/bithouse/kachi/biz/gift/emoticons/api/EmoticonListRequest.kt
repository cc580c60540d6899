/*
 * Builds the request for the emoticon gift list: the base gift request's URI with its own path,
 * and a response parsed into a BizInfo wrapping a list of EmoticonItem.
 */
package chat.bithouse.kachi.biz.gift.emoticons.api

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.gift.emoticons.data.EmoticonItem
import chat.bithouse.kachi.biz.gift.request.BizGiftBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * 表情礼物列表
 */
@Deprecated("update 3.3.0 no user")
class EmoticonListRequest : BizGiftBaseRequest() {

    override fun parseResponse(data: String?): BizInfo<ArrayList<EmoticonItem>>? {
        // The raw body first goes through BizSecurityBaseRequest.encryptParam, and Gson parses
        // that output; the TypeToken keeps the list's element type, which a plain class literal
        // would lose.
        val json = BizSecurityBaseRequest.encryptParam(data)
        val jsonType = object : TypeToken<BizInfo<ArrayList<EmoticonItem>>>() {}.type
        return gson.fromJson(json, jsonType)
    }

    override fun buildUri(): Uri.Builder {
        // Uri.Builder.path replaces any path the base builder set, keeping its scheme, host and
        // query.
        return super.buildUri().path("/blindBoxEmoji/list")
    }

    companion object {

        @JvmStatic
        fun create(): EmoticonListRequest {
            return EmoticonListRequest()
        }
    }
}
