/*
 * Holds one gift pack entry with purchase, coin and received-day counters, an optional list of
 * PaymentGiftProgress days and an optional PaymentChargePackInfo.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PaymentGiftListInfo : BizDataInfo() {
    /**
     * Every field is nullable even though it starts at a zero or empty default, so readers must
     * still handle null.
     */
    var id :Int? =0
    var name :String? =""
    var icon :String? =""

    var purchaseAmount :Int? =0
    var purchaseDesc :String? =""
    var totalCoin :Long? =0
    var firstDayCoin :Long? =0
    var dailyCoin :Long? =0

    var received :Int? =0
    var receivedCoin :Long? =0
    var receivedDays :Int? =0
    var remainDays :Int? =0
    var purchased :Int? =0
    var endTime :Long? =0

    var rebate :Int? =0
    var progress :List<PaymentGiftProgress>? = null
    var packInfo : PaymentChargePackInfo? =null
}
