/*
 * Builds the combined search call on the /search/search path, sending the keyword as the keywords
 * parameter. It parses the reply into a BizInfo that wraps a list of result sections.
 */
package chat.bithouse.kachi.main.search.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.main.search.bean.SearchResultListItemBean

import com.google.gson.reflect.TypeToken

class SearchRequest : BizLiveBaseRequest() {
    var keyword: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/search/search")
            .appendQueryParameter("keywords", keyword)
    }

    override fun parseResponse(response: String): BizInfo<ArrayList<SearchResultListItemBean>> {
        // The anonymous TypeToken subclass keeps the nested generic arguments at runtime, so Gson
        // can build the list of section beans.
        val type = object : TypeToken<BizInfo<ArrayList<SearchResultListItemBean>>>() {}.type
        return gson.fromJson(response, type)
    }
}
