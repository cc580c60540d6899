package chat.bithouse.kachi.room.rank.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 房间排行榜
 */
class RoomRankResult : BizDataInfo() {

    //房间排名列表
    var list: List<RoomRankInfo>? = null
    //房间排名
    var roomRanking: RoomRankInfo? = null
    //当前榜单奖池
    var prizePoolAmount:Long=0L

}
