/*
 * Prize records and contributor users for red packets, plus caseBy, which marks their source.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomRedPacketPrizes : BizDataInfo() {

    var prizeRecords: ArrayList<RoomRedPacketPrizeInfo>? = null

    var contributeUsers: ArrayList<RoomRedPacketPrizeUser>? = null

    var caseBy: String = ""

    /**
     * This is true only when caseBy equals "ROOM_RANKING". The default empty string gives false.
     */
    fun isRank(): Boolean {
        return caseBy == "ROOM_RANKING"
    }
}
