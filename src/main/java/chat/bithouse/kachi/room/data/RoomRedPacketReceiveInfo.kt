/*
 * Result of a red packet receive attempt: a status code from the constants below, the amount and
 * the packet id.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomRedPacketReceiveInfo : BizDataInfo() {
    companion object {
        const val STATUS_RECEIVED = 1 // 已领取
        const val STATUS_RECEIVE_SUCCESS = 0 // 可领取
        const val STATUS_RECEIVE_FAILED = -1 // 不可领取
        const val STATUS_RECEIVE_PREPARE = -2 // 准备中
    }

    /**
     * The default of 0 equals STATUS_RECEIVE_SUCCESS, so an unset status reads as receivable.
     */
    var status: Int = 0
    var amount: Long = 0
    var redEnvelopeId: Long = 0

}
