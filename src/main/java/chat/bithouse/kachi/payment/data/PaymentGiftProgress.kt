/*
 * Holds one day of a gift pack's progress, turning its integer flags into booleans that are true
 * only when the flag equals 1.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PaymentGiftProgress : BizDataInfo() {
    var day = 0
    var icon = ""
    var num = 0
    var isFinished = 0
    var isSelected = 0
    val isFinishedGift: Boolean
        get() = isFinished == 1
    val isCurrentDay: Boolean
        get() = isSelected == 1
}
