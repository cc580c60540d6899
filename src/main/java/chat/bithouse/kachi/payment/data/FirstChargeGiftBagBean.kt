/*
 * Data for a first-charge gift bag popup, holding a good id, a goto target and countdown fields.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class FirstChargeGiftBagBean : BizDataInfo() {
    var goodId: String? = ""
    var popupIcon: String? = null
    var goto: String? = ""
    var leftCountBgColor: String? = null
    /**
     * countdown is an Int, while BizFirstChargeInfo.countDown is a Long.
     */
    var countdown: Int = 0
    var countdownBgImg: String? = null
    /**
     * firstPopped, taskType and leftCount are plain Ints defaulting to 0.
     */
    var firstPopped: Int = 0
    var taskType: Int = 0
    var leftCount: Int = 0
    var leftCountDesc: String = ""
}
