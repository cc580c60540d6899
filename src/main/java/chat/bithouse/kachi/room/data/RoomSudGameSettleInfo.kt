/*
 * Carries one game round's settlement: the mode, the round id and a per-user result list that is
 * null until set.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

class RoomSudGameSettleInfo : BizDataInfo() {

    var gameMode: Int = 0
    var gameRoundId: String? = ""
    var results: ArrayList<RoomSudGameSettleResultInfo>? = null
}
