/*
 * Describes one room entry effect for a queue: two priority values decide its order through
 * compareTo, and the timing fields feed getPlayTime.
 */
package chat.bithouse.kachi.room.queue

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.room.data.RoomMemberJoinInfo
import com.google.gson.annotations.Expose

class RoomEffectMessage : BizDataInfo(), Comparable<RoomEffectMessage?> {

    // Compared first in compareTo
    var ridePriority = 0

    // Compared when ridePriority is equal
    var joinEffectPriority = 0

    var ridePlayTime: Long? = null

    var useFocusTime: Boolean = false

    var effectBean: RoomMemberJoinInfo? = null

    var joinEffectPlayTime: Long = 1000
    var joinEffectFocusPlayTime: Long = 1000

    @Expose
    var enterQueueTime = -1L
    override fun compareTo(other: RoomEffectMessage?): Int {
        if (other == null) {
            // A null other makes this message compare as smaller.
            return -1
        }

        return ridePriority.compareTo(other.ridePriority).takeIf {
            it != 0
        } ?: joinEffectPriority.compareTo(other.joinEffectPriority)
    }

    fun getPlayTime(): Long {
        // A null ridePlayTime counts as 0; for example, ride 500 and join 1000 give max(500, 2000)
        // = 2000.
        return Math.max(ridePlayTime ?: 0L, joinEffectPlayTime + 1000)
    }
}
