/*
 * A red packet shown in a room. compareTo orders packets by countdown, so sorting puts the
 * smallest countdown first. equals and hashCode use only redEnvelopeId, so two packets with the
 * same id are equal even when their countdowns differ.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo

/**
 * 红包信息
 */
@Keep
class RoomRedPacketInfo : BizDataInfo(), Comparable<RoomRedPacketInfo> {
    // 红包id
    var redEnvelopeId: Long = 0

    var countdown: Long = 0

    // 红包图标
    var icon: String? = null

    var user: RoomRedPacketDetailUserInfo? = null

    // 屏幕提示文字
    var publicScreenMessage: BizLanguageInfo? = null

    var receiptRestriction: String? = null

    var caseBy: String? = null

    /**
     * Returns -1, 0 or 1. For example, a countdown of 5 against 9 gives -1. Equal countdowns give
     * 0 even when the ids differ.
     */
    override fun compareTo(other: RoomRedPacketInfo): Int {
        if (countdown < other.countdown) {
            return -1
        } else if (countdown == other.countdown) {
            return 0
        }
        return 1
    }

    override fun equals(otherObj: Any?): Boolean {
        if (this === otherObj) return true
        if (otherObj !is RoomRedPacketInfo) return false
        return redEnvelopeId == otherObj.redEnvelopeId
    }

    // 与 equals 一致，只按红包id计算
    override fun hashCode(): Int {
        return redEnvelopeId.hashCode()
    }

    /**
     * This is true only when receiptRestriction is exactly "2". Null or any other value gives
     * false.
     */
    fun checkIsLikeRedPacket() = receiptRestriction == "2"
}
