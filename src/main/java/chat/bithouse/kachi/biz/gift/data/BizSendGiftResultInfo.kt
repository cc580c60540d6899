/*
 * Holds a sent gift's result; only amount and gift_version are nullable, and the other fields
 * default to empty strings.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizSendGiftResultInfo : BizDataInfo() {
    var sender: String = ""
    var receiver: String = ""
    var giftid: String = ""
    var dcsn: String = ""
    var ts_id: String = ""
    var amount: Long? = 0
    var sn: String = ""
    var gift_version: String? = ""
}
