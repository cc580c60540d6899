/*
 * Holds one section of the combined search reply. Its entries stay as raw Gson JsonObject values,
 * labelled by the string type and title.
 */
package chat.bithouse.kachi.main.search.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import com.google.gson.JsonObject

class SearchResultListItemBean: BizDataInfo() {
    var list: ArrayList<JsonObject>? = null
    var more: Boolean = false
    var type: String = ""
    var title: String = ""
}
