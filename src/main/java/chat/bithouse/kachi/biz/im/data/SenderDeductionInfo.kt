/*
 * Holds a currency type and an amount, both as strings; the constants give the two currency type
 * values.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class SenderDeductionInfo(
    var deductionType: String,
    var nums: String
) : BizDataInfo() {
    companion object {
        //金币单位
        const val CURRENCY_TYPE_COIN = "coin"
        //钻石单位
        const val CURRENCY_TYPE_DIAMOND = "diamond"
    }
}
