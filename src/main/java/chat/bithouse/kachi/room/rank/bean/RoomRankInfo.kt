package chat.bithouse.kachi.room.rank.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 房间排名数据项
 *
 */
class RoomRankInfo : BizDataInfo() {
    //房间ID
    var liveId: String = ""
    //热度
    var heat: Int = 0
    //排名
    var ranking: Int = 0
    //房间名称
    var name: String = ""
    //房间封面
    var cover: String = ""
    //房间标签
    var tag: String = ""
    //标签字颜色
    var tagTextColor: String = ""
    //标签小图标
    var tagIcon: String = ""
    //直播状态 0 未直播中 1 直播中
    var inLive: Int = 0
    //榜首名字
    var topHeatUserName: String = ""
    //与上一名的热度差
    var gapWithPrevious: String = ""
}
