package chat.bithouse.kachi.biz.feed.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class LiveFeedRedEnvelope: BizDataInfo() {
    var heat: Int = 0 //0：不在红包时刻，1：红包时刻
    var user: Int = 0 //0:红包时刻没参与红包雨，1：红包时刻参与红包雨

    /**
     * Only the value 1 counts as true. Every other value reads as false.
     */
    fun isInHeat(): Boolean = heat == 1
    fun isInRedBag(): Boolean = user == 1
}
