/*
 * Holds one page of Billing records with an offset and a more flag, which hasMore returns
 * unchanged.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BillingBean : BizDataInfo() {
    var offset: Int = 0
    var more: Boolean = false
    var list: ArrayList<Billing>? = null

    fun hasMore(): Boolean {
        return more
    }

}
