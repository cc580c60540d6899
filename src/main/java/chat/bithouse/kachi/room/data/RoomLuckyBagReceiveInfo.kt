/*
 * Result of a lucky bag receive attempt, with named status codes and the amount, icon and content
 * of what was received.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomLuckyBagReceiveInfo : BizDataInfo() {

    companion object {
        const val STATUS_RECEIVED = 1 // 已领取
        const val STATUS_RECEIVE_SUCCESS = 0 // 领取成功
        const val STATUS_RECEIVE_FAILED = -1 // 领取失败
        const val STATUS_RECEIVE_PREPARE = -2
        const val STATUS_RECEIVE_UN_START = -3 // 未开始
    }

    var receiveContent: java.util.HashMap<String, String>? = null

    var receiveType = 0

    /**
     * Defaults to 0, the same value as STATUS_RECEIVE_SUCCESS, so an unset status reads as
     * success.
     */
    var status = 0

    var receiveIcon: String = ""

    var redEnvelopeId: Long = 0

    var amount: Long = 0

}
