/*
 * Wraps a nullable ArrayList of PaymentGiftListInfo entries, which stays null until something
 * assigns it.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PaymentSuperValueGiftList : BizDataInfo() {
    var list: ArrayList<PaymentGiftListInfo>? = null
}
