/*
 * Pairs an optional Diamond account with a withdraw flag and a link. isShowWithdraw is true only
 * when showWithdraw is 1, and toString prints only the account.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DiamondBean : BizDataInfo() {

    var account: Diamond? = null
    var showWithdraw = 0
    var link = ""

    val isShowWithdraw: Boolean
        get() = showWithdraw == 1

    override fun toString(): String {
        return "WalletBean{" +

            "account=" + account +

            '}'
    }
}
