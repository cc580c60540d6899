/*
 * Wraps an optional GameCoins account, and toString prints it through GameCoins.toString, or as
 * account=null when it is absent.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GameCoinsBean : BizDataInfo() {
    var account: GameCoins? = null


    override fun toString(): String {
        return "GameCoinsBean{" +
            "account=" + account +
            '}'
    }
}
