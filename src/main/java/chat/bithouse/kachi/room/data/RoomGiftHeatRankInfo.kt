/*
 * Wraps one optional RankInfo under the sendGiftHeatRanking field.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomGiftHeatRankInfo : BizDataInfo() {

    var sendGiftHeatRanking: RankInfo? = null
}
