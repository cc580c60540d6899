/*
 * Extra gift settings; the wealth experience rate starts at 1.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizGiftExtend: BizDataInfo() {
    var wealthExpRate: Float = 1f
}
