/*
 * Holds a single diamond balance that defaults to 0, and toString prints that balance as its only
 * field.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class Diamond : BizDataInfo() {

    var diamond_balance: Long = 0

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PocketBean{")
        sb.append(", diamond_balance=").append(diamond_balance)
        sb.append('}')
        return sb.toString()
    }
}
