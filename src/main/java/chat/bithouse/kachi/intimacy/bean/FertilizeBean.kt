/*
 * Mutable record of one fertilize entry, listed in TreeFertilizeRecordBean: tree id, amount used,
 * acting user and a Long time.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class FertilizeBean : BizDataInfo() {

    var treeId: Int = 0
    var usedNums: Int = 0
    var userInfo: BizUserInfo? = null

    var time: Long = 0L
}
