/*
 * Nested result of HBXTInfo with status, order id, pay channel and cdo.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class HBXTRes: BizDataInfo() {
    var status: Int = 0
    var order_id: String? = null
    var pay_channel: String? = null
    var cdo: String? = null
}
