/*
 * Requests the emoticon gift version: the base gift request's URI with the version path, and a
 * response parsed into a BizInfo wrapping EmoticonVersionData.
 */
package chat.bithouse.kachi.biz.gift.emoticons.api

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.gift.emoticons.data.EmoticonVersionData
import chat.bithouse.kachi.biz.gift.request.BizGiftBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * 表情礼物版本
 */
class EmoticonVersionRequest : BizGiftBaseRequest() {

    override fun parseResponse(data: String?): BizInfo<EmoticonVersionData> {
        // Same parsing as the list request: encryptParam on the raw body, then Gson with a
        // TypeToken so the generic BizInfo type survives erasure.
        val json = BizSecurityBaseRequest.encryptParam(data)
        val jsonType = object : TypeToken<BizInfo<EmoticonVersionData>>() {}.type
        return gson.fromJson(json, jsonType)
    }

    override fun buildUri(): Uri.Builder {
        // Replaces any path from the base builder while keeping its scheme, host and query.
        return super.buildUri()
                .path("/blindBoxEmoji/version")
    }

    companion object {

        @JvmStatic
        fun create(): EmoticonVersionRequest {
            return EmoticonVersionRequest()
        }
    }
}
