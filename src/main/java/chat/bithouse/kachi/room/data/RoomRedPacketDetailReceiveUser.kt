/*
 * One receive record of a red packet: who got it, how much, when, and by what type, with
 * string-keyed content and an icon.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomRedPacketDetailReceiveUser : BizDataInfo() {

    var id: Long = 0
    var uid: Long = 0
    var receiveAmount: Long = 0
    var receiveTime: Long = 0
    var receiveContent: HashMap<String, String>? = null
    var receiveType: Int = 0
    var bestLuck: Int = 0
    var user: RoomRedPacketDetailUserInfo? = null

    var receiveIcon: String = ""

    /**
     * This is true only when receiveType is 4. Every other type, including the default 0, gives
     * false.
     */
    val isCoins
        get() = receiveType == 4

}
