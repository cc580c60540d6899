/*
 * Data for a first-charge offer: countdown, online duration, avatar and gift texts, a style
 * string, and two pack lists.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizFirstChargeInfo : BizDataInfo() {
    var countDown: Long = 0
    var onlineDuration: Int = 0
    var isFirstCharge: Boolean? = false
    var beautyAvatar: String? = ""
    var giftTitle: String? = ""
    var giftTips: String? = ""
    // 特殊样式
    var style: String = "default"

    /**
     * The review-mode and normal-mode lists are kept apart, and both start empty rather than null.
     */
    var reviewModeProductGiftList: List<BizFirstChargePackInfo> = ArrayList()
    var normalModeProductGiftList: List<BizFirstChargePackInfo> = ArrayList()
}
