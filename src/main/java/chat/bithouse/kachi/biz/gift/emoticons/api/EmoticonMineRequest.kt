/*
 * Fetches emoticon data from the blindBoxEmoji/myEmoji path and parses the response into a BizInfo
 * wrapping EmoticonOwnData.
 */
package chat.bithouse.kachi.biz.gift.emoticons.api

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.gift.emoticons.data.EmoticonOwnData
import chat.bithouse.kachi.biz.gift.request.BizGiftBaseRequest
import com.google.gson.reflect.TypeToken

class EmoticonMineRequest: BizGiftBaseRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/blindBoxEmoji/myEmoji")
    }

    override fun parseResponse(response: String): BizInfo<EmoticonOwnData> {
        // The raw response first goes through BizSecurityBaseRequest.encryptParam, and gson parses
        // that result, not the original string.
        val  data = BizSecurityBaseRequest.encryptParam(response)
        // The anonymous TypeToken keeps the generic argument, which erasure would otherwise lose.
        val jsonType = object : TypeToken<BizInfo<EmoticonOwnData>>() {}.type
        return gson.fromJson(data, jsonType)
    }

}
