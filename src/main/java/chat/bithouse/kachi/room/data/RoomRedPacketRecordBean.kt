/*
 * One page of red packet records, with an offset and a more flag for loading further pages.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomRedPacketRecordBean : BizDataInfo() {

    var list: ArrayList<RoomRedPacketRecord>? = null
    var offset: Int = 0
    var more: Boolean = false

    /**
     * Returns more unchanged. It is false by default, so a page without it ends paging.
     */
    fun hasMore(): Boolean {
        return more
    }

}
