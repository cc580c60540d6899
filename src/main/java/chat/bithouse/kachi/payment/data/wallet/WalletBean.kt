/*
 * Holds a wallet snapshot made of an account PocketBean and a pocket PocketBean, yesterday's
 * income and five enable flags. copyBean makes a copy whose PocketBeans are fresh instances.
 * copyWithBalance builds on that copy and changes only the account's balance_p, so the original
 * wallet is left untouched.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class WalletBean : BizDataInfo() {

    var account: PocketBean? = null
    var yesterday_income: Long = 0
    var enable_exchange = false
    var enable_play_withdraw = false
    var enable_voice_withdraw = false
    var enable_family_withdraw = false
    var enable_anchor_withdraw = false

    fun copyBean(): WalletBean {
        val walletBean = WalletBean()
        // A null account or pocket stays null in the copy, because of the safe call.
        walletBean.account = account?.copyBean()
        walletBean.pocket = pocket?.copyBean()
        walletBean.yesterday_income = this.yesterday_income
        walletBean.enable_exchange = this.enable_exchange
        walletBean.enable_play_withdraw = this.enable_play_withdraw
        walletBean.enable_voice_withdraw = this.enable_voice_withdraw
        walletBean.enable_family_withdraw = this.enable_family_withdraw
        walletBean.enable_anchor_withdraw = this.enable_anchor_withdraw
        return walletBean
    }

    fun copyWithBalance(balance: Long): WalletBean {
        val walletBean = copyBean()
        // A null account is replaced by a fresh PocketBean; for example, copyWithBalance(300) on a
        // wallet with no account yields an account whose balance_p is 300 and whose other fields
        // are all at their defaults.
        walletBean.account = (walletBean.account ?: PocketBean()).apply {
            balance_p = balance
        }
        return walletBean
    }

    /**
     * This is declared after the methods but is still an ordinary property set to null at
     * construction, so copyBean and toString read it like any other.
     */
    var pocket: PocketBean? = null

    /**
     * The five enable flags are not printed, so only account, yesterday_income and pocket appear.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("WalletBean{")
        sb.append("account=").append(account)
        sb.append(", yesterday_income=").append(yesterday_income)
        sb.append(", pocket=").append(pocket)
        sb.append('}')
        return sb.toString()
    }
}
