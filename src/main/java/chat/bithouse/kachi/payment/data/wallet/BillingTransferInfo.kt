/*
 * Holds one page of transfer records with its paging state. hasMore passes the more flag straight
 * through. checkShow turns the integer show into a boolean that is true only when show equals 1,
 * so both 0 and 2 read as false.
 */
package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BillingTransferInfo : BizDataInfo() {

    var offset = 0
    var show = 0
    var more = false
    var list: ArrayList<TransferInfo>? = null

    fun hasMore(): Boolean {
        return more
    }

    fun checkShow(): Boolean {
        return show == 1
    }

    class TransferInfo : BizDataInfo() {
        /**
         * Every TransferInfo field starts as null, so callers must handle values that are absent.
         */
        var diamond: Long? = null
        var fromNo: String? = null
        var title: String? = null
        var icon: String? = null
        var transferTimestamp: Long? = null
        var amount: Long? = null
    }
}
