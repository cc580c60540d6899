/*
 * Holds a wallet account's many balance and income counters, the addtime and modtime strings and a
 * datetime string. incomeValue exposes the seven-day income figure. copyBean builds an independent
 * field-by-field copy, which WalletBean.copyBean and copyWithBalance depend on, and toString
 * prints a summary of most fields.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PocketBean : BizDataInfo() {

    var uid: String? = null
    var balance: Long = 0
    var income: Long = 0
    /**
     * charge and dealwith_rmb are the only Float amounts, and every other amount here is a Long.
     */
    var charge: Float = 0f
    var dealwith: Long = 0
    var dealwith_rmb: Float = 0f
    var locked: Int = 0
    var addtime: String? = null
    var modtime: String? = null
    var balance_p: Long = 0
    var balanceOuter: Long = 0
    var voucher_balance: Long = 0
    var frozen: Long = 0 //冻结金豆
    var income_b: Long = 0
    var income_p: Long = 0
    var balance_play_bean: Long = 0
    var balance_play_coin: Long = 0
    var balance_voice_coin: Long = 0
    var sun_balance: Long = 0
    var sun_income: Long = 0
    var xsd_balance: Long = 0
    var moment_rank: Long = 0
    var income_p_seven_days: Long = 0
    var datetime: String? = null

    /**
     * Returns income_p_seven_days unchanged; for example, income_p_seven_days 500 with income 900
     * still gives 500, because income and income_p play no part.
     */
    val incomeValue: Long
        get() = income_p_seven_days

    /**
     * Copies every field this class declares into a new instance, so changes to the copy never
     * reach this one; the String fields can be shared because Strings are immutable. A field added
     * to the class must also be copied here, or the copies made by WalletBean would quietly carry
     * that field's default instead.
     */
    fun copyBean(): PocketBean {
        val pocketBean = PocketBean()
        pocketBean.uid = this.uid
        pocketBean.balance = this.balance
        pocketBean.income = this.income
        pocketBean.charge = this.charge
        pocketBean.dealwith = this.dealwith
        pocketBean.dealwith_rmb = this.dealwith_rmb
        pocketBean.locked = this.locked
        pocketBean.addtime = this.addtime
        pocketBean.modtime = this.modtime
        pocketBean.balance_p = this.balance_p
        pocketBean.balanceOuter = this.balanceOuter
        pocketBean.voucher_balance = this.voucher_balance
        // Reads this.frozen implicitly, the same as the lines around it.
        pocketBean.frozen = frozen
        pocketBean.income_b = this.income_b
        pocketBean.income_p = this.income_p
        pocketBean.sun_balance = this.sun_balance
        pocketBean.sun_income = this.sun_income
        pocketBean.xsd_balance = this.xsd_balance
        pocketBean.moment_rank = this.moment_rank
        pocketBean.income_p_seven_days = this.income_p_seven_days
        pocketBean.datetime = this.datetime
        pocketBean.balance_play_bean = this.balance_play_bean
        pocketBean.balance_voice_coin = this.balance_voice_coin
        pocketBean.balance_play_coin = this.balance_play_coin
        return pocketBean
    }

    /**
     * Prints most fields in declaration order, but balanceOuter, balance_play_bean,
     * balance_play_coin and balance_voice_coin are left out, so they never appear in this string.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PocketBean{")
        sb.append("uid='").append(uid).append('\'')
        sb.append(", balance=").append(balance)
        sb.append(", income=").append(income)
        sb.append(", charge=").append(charge)
        sb.append(", dealwith=").append(dealwith)
        sb.append(", dealwith_rmb=").append(dealwith_rmb)
        sb.append(", locked=").append(locked)
        sb.append(", addtime='").append(addtime).append('\'')
        sb.append(", modtime='").append(modtime).append('\'')
        sb.append(", balance_p=").append(balance_p)
        sb.append(", voucher_balance=").append(voucher_balance)
        sb.append(", frozen=").append(frozen)
        sb.append(", income_b=").append(income_b)
        sb.append(", income_p=").append(income_p)
        sb.append(", sun_balance=").append(sun_balance)
        sb.append(", sun_income=").append(sun_income)
        sb.append(", xsd_balance=").append(xsd_balance)
        sb.append(", moment_rank=").append(moment_rank)
        sb.append(", income_p_seven_days=").append(income_p_seven_days)
        sb.append(", datatime='").append(datetime).append('\'')
        sb.append('}')
        return sb.toString()
    }
}
