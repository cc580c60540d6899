/*
 * Holds a user's wealth level, exp and next-level targets; every field is nullable, so readers
 * must handle missing values.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import java.math.BigDecimal

class BizGiftWealthInfo : BizDataInfo() {
    var uid: String? = null
    var level: Int? = null
    var exp: Long? = null
    var nextLevelCoinAmount: Long? = null//下一等级财富币差值
    var levelIcon: String? = null
    var nextLevel: Int? = null
    var nextExp: Long? = null
    var nextLevelIcon: String? = null
    /** Coins per point of wealth exp. */
    var expToCoinRate: BigDecimal? = null
}
