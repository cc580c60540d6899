/*
 * Limits for sending a room red packet: the minimum and maximum amount and count, plus an amount
 * linked to a global notice. All values default to 0.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomRedPacketRuleInfo : BizDataInfo() {

    var amountMin : Int = 0
    var amountMax : Int = 0
    var numMin : Int = 0
    var numMax : Int = 0
    var openGlobalNoticeAmount : Int = 0
}
