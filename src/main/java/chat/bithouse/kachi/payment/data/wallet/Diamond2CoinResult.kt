/*
 * Wraps the nullable list of Diamond2Coin levels, which stays null until something assigns it.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class Diamond2CoinResult : BizDataInfo() {
    var diamond2CoinLevels: ArrayList<Diamond2Coin>? = null
}
