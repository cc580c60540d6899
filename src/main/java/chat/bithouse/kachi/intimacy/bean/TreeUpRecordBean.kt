/*
 * Pages TreeUpBean records like TreeFertilizeRecordBean, adding a total count, and hasMore just
 * returns more.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TreeUpRecordBean : BizDataInfo() {

    var list: ArrayList<TreeUpBean>? = null
    var more = false
    var offset = 0
    var total = 0

    fun hasMore() = more
}
