/*
 * One page of fertilize records: a nullable list, a more flag that hasMore returns, and an offset.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TreeFertilizeRecordBean : BizDataInfo() {

    var list: ArrayList<FertilizeBean>? = null
    var more = false
    var offset = 0

    fun hasMore() = more
}
