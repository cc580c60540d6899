/*
 * First SVIP offer data: remaining time, top and gift texts, a goto target, and a gift list
 * reusing BizFirstChargeGiftInfo.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class FirstSVIPInfo : BizDataInfo() {
    var remainingTime: Long = 0
    var topTips: String? = ""
    var topIcon: String? = ""
    var topDescription: String? = ""
    var giftDescription: String? = ""
    var goto: String? = ""
    var giftConfig: List<BizFirstChargeGiftInfo> = ArrayList()
}
