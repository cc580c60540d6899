/*
 * Nested body of FreeChatBean: an icon, a description, highlight texts that Gson reads through
 * LenientStringListAdapter, and a nullable num that Java can also reach as numValue().
 */
package chat.bithouse.kachi.biz.base.data.main

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.adapter.LenientStringListAdapter
import com.google.gson.annotations.JsonAdapter

class FreeChatContent : BizDataInfo() {

    var icon:String = ""
    var description:String = ""

    @JsonAdapter(LenientStringListAdapter::class)
    var highlightText:List<String>? = null //需要高亮展示的文案
    var num:String? = null
    @JvmName("numValue") fun getNum(): String? = num

}
