/*
 * Holds a single integer, subExp, which defaults to zero when unset.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 施肥结果
 */
class FertilizeResultBean : BizDataInfo() {

    var subExp: Int = 0
}
