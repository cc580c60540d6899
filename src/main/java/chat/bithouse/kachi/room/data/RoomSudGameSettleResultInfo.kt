/*
 * Holds one user's settlement result for a round; each numeric field starts at -1 until filled in.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomSudGameSettleResultInfo : BizDataInfo() {

    var uid: String? = ""       // 用户id
    var rank: Long = -1         // 用户的排名
    var award: Long = -1        // 用户的奖励金额

    var score: Int = -1     // 用户的分数

    /**
     * Typed as a Long rather than a Boolean, so the escape flag is held as a number, with -1 as
     * the default.
     */
    var isEscaped: Long = -1        // 是否是逃跑的用户

    // 杀手id
    var killerId: String = ""
}
