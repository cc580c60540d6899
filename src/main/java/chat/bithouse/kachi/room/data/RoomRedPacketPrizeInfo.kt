/*
 * One prize entry from a red packet: the amount, time, type, icon, best-luck value, and
 * string-keyed content and name maps.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomRedPacketPrizeInfo : BizDataInfo() {

    var id: Int = 0
    var receiveAmount: Long = 0
    /**
     * Both maps stay null unless they are set, so readers must handle null.
     */
    var receiveContent: HashMap<String, String>? = null
    var receiveName: HashMap<String, String>? = null
    var receiveTime: Long = 0
    var receiveType: Int = 0
    var bestLuck: Int = 0
    var receiveIcon: String = ""

}
