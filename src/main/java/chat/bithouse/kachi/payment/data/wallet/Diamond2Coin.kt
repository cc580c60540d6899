/*
 * One exchange level, made of an id, an icon, and get and use amounts that default to zero.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class Diamond2Coin : BizDataInfo() {
    var exchangeId = 0
    var exchangeIcon: String? = ""
    var get: Long = 0
    var use: Long = 0
}
