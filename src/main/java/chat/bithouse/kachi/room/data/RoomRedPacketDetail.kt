/*
 * Describes one room red packet: its sender, total amount and count, what is still unclaimed, and
 * the list of receive records.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomRedPacketDetail : BizDataInfo() {

    var fromId: Long = 0
    var id: Long = 0
    var amount: Long = 0
    var num: Int = 0
    var relateId: Long = 0
    /**
     * remainingAmount and remainingNum start at 0, as amount and num do, until they are set.
     */
    var remainingAmount: Long = 0
    var remainingNum: Int = 0
    var user: RoomRedPacketDetailUserInfo? = null
    var receiveRecords: ArrayList<RoomRedPacketDetailReceiveUser>? = null

}
