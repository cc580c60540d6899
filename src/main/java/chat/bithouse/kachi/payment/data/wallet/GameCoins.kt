/*
 * Holds one game-coin balance that defaults to 0, and toString prints that balance as its only
 * field.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GameCoins : BizDataInfo() {

    var balance: Long = 0

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GameCoins{")
        sb.append(", balance=").append(balance)
        sb.append('}')
        return sb.toString()
    }
}
