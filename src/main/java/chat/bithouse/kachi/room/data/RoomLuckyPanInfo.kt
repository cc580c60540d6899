package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 *  抽奖轮盘信息
 */
class RoomLuckyPanInfo : BizDataInfo() {
    // 抽奖轮盘icon
    var drawIcon: String? = ""

    // 抽奖轮盘icon跳转地址
    var drawUrl: String? = ""
}
