/*
 * Lucky multiple entry ordered by multiple first and by queue entry time second.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

import com.google.gson.annotations.Expose

class RoomLuckyMultipleInfo: BizDataInfo(), Comparable<RoomLuckyMultipleInfo?> {

    var resourceInfo: ResourceInfo? = null
    var multiple: Int? = 0
    var nickname:String? = ""
    var avatar:String? = ""
    var uid:String? = ""

    @Expose
    var enterQueueTime = -1L

    override fun compareTo(other: RoomLuckyMultipleInfo?): Int {
        // A null other returns -1, placing this entry before it.
        if (other == null) {
            return -1
        }
        // Operands are swapped, so higher multiples sort first; null counts as 0, e.g. 5 sorts
        // before 3.
        val result = (other.multiple ?: 0).compareTo(multiple ?: 0)
        if (result != 0) {
            return result  // First priority: sort by multiple, descending
        }
        return enterQueueTime.compareTo(other.enterQueueTime) // Second priority: sort by enter queue time
    }
}
