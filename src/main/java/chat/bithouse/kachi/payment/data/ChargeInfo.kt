/*
 * Charge record with snake_case fields; price_rmb and amount are nullable strings, not numbers.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ChargeInfo : BizDataInfo() {
    var ts_id: String? = null
    var sn: String? = null
    var status: Int = 0
    var source: Int = 0
    var type: Int = 0
    var price_rmb: String? = null
    var uid: String? = null
    var amount: String? = null
}
