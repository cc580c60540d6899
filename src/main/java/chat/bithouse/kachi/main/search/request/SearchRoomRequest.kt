/*
 * Builds a paged room search on /publicRoomV2/search, sending keywords, num and offset as query
 * parameters. It parses the reply into a BizInfo that wraps a SearchResultRoomBean.
 */
package chat.bithouse.kachi.main.search.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.main.search.bean.SearchResultRoomBean

import com.google.gson.reflect.TypeToken

class SearchRoomRequest : BizLiveBaseRequest() {
    var keyword: String? = null
    /**
     * Because num is a Byte, the page size is limited to -128..127, and toString sends it as a
     * decimal number.
     */
    var num: Byte = 0
    var offset: Int = 0

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/publicRoomV2/search")
            .appendQueryParameter("keywords", keyword)
            .appendQueryParameter("num", num.toString())
            .appendQueryParameter("offset", offset.toString())
    }

    override fun parseResponse(response: String): BizInfo<SearchResultRoomBean> {
        // The TypeToken keeps the generic argument at runtime, so Gson can fill the wrapped room
        // bean.
        val type = object : TypeToken<BizInfo<SearchResultRoomBean>>() {}.type
        return gson.fromJson(response, type)
    }
}
