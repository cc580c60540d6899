/*
 * Holds one history row: a stored search keyword, or the trailing clear row when type is
 * TYPE_CLEAR.
 */
package chat.bithouse.kachi.main.search.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SearchHistoryBean : BizDataInfo() {
    companion object {
        const val TYPE_KEYWORD = 1
        const val TYPE_CLEAR = 2
    }

    var type: Int = TYPE_KEYWORD
    var keyword: String = ""
}
