/*
 * Lucky bag entry whose ordering and identity use different fields: sorting reads countdown, while
 * equality and hashing read only redEnvelopeId.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo

class RoomLuckyBagInfo : BizDataInfo() , Comparable<RoomLuckyBagInfo> {

    var receiveContent: java.util.HashMap<String, String>? = null

    var receiveType = 0

    var receiveIcon: String = ""

    var redEnvelopeId: Long = 0

    var countdown: Long = 0

    var publicScreenMessage: BizLanguageInfo? = null

    var caseBy: String = ""

    var triggerByRanking = 0

    var topContributeUsers: ArrayList<RoomRedPacketPrizeUser>? = null

    override fun compareTo(other: RoomLuckyBagInfo): Int {
        // Ascending by countdown, e.g. 5 sorts before 30; equal countdowns give 0 even for
        // different ids, so a 0 result does not imply equals.
        return if (this.countdown < other.countdown) {
            -1
        } else if (this.countdown == other.countdown) {
            0
        } else 1
    }

    // 只根据ID判断相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomLuckyBagInfo) return false
        // Two bags with the same id but different countdown or content count as equal, so a hash
        // set keeps only the first.
        return redEnvelopeId == other.redEnvelopeId
    }

    // 只根据ID生成哈希码
    override fun hashCode(): Int {
        return redEnvelopeId.hashCode()
    }

    fun isRankHot(): Boolean {
        // Exact, case-sensitive match on caseBy.
        return caseBy == "roomHeatRanking"
    }
}
