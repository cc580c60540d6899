/*
 * One row of red packet history: the amount, creation time, amount received, restriction, content
 * map, receive type, icon and source.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomRedPacketRecord : BizDataInfo() {

    var id: Long = 0

    var amount: Long = 0

    // 创建时间
    var createdAt: Long = 0

    var receiveAmount: Long = 0

    var receiptRestriction: String? = null

    var receiveContent: HashMap<String, String>? = null

    var receiveType: Int = 0

    var receiveIcon: String = ""

    var caseBy: String = ""

    /**
     * As in RoomRedPacketDetailReceiveUser, this is true only for receiveType 4. The default 0
     * gives false.
     */
    val isCoins
        get() = receiveType == 4
}
