/*
 * Row data bound by LinkSeatAdapter: a label, a selection flag, and seatCount defaulting to 8.
 */
package chat.bithouse.kachi.biz.link.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizLinkSeatInfo : BizDataInfo() {

    var isSelect: Boolean = false
    var content: String = ""
    var seatCount = 8
}
