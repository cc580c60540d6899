/*
 * Holds per-key check results for a room red packet. checkMap maps a string key to a CheckMapInfo
 * with a check value, a failure popup and a priority.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc

class RoomRedPacketCheckInfo : BizDataInfo() {

    /**
     * This is null until filled. Putting the same key twice keeps only the last CheckMapInfo.
     */
    var checkMap: HashMap<String, CheckMapInfo>? = null

    @Keep
    class CheckMapInfo : BizDataInfo() {
        var check: Int? = null

        var checkFailPopup: SocketDiamondsDesc? = null

        var priority: Int? = null
    }
}
