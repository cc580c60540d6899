/*
 * Socket message carrying a type number and a list of gift entries.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizFirstChargeSocketInfo: BizDataInfo() {
    var type: Int = 0
    var giftList: List<BizFirstChargeGiftInfo> = ArrayList()
}
