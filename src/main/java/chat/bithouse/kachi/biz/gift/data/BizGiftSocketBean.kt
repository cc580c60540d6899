/*
 * Carries gift wealth-level data from the socket, null until set.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizGiftSocketBean : BizDataInfo() {
    var wealthLevelData: BizGiftWealthInfo? = null
}
