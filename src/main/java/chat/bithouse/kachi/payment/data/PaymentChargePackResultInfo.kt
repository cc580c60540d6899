/*
 * Wraps the charge pack list, which stays null until it is set.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PaymentChargePackResultInfo : BizDataInfo() {
    var pack_list: ArrayList<PaymentChargePackInfo>? = null
}
