/*
 * Holds nullable ranking integers under the same six names as LiveFeedInfo's ranking fields, all
 * starting null.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RankInfo : BizDataInfo(){
    var sendGiftHeatRanking: Int? = null
    var rankingType: Int? = null
    var showSendGiftHeatRanking: Int? = null
    var sendGiftHeatDailyRanking: Int? = null

    var onSendGiftHeatRanking: Int? = null
    var onSendGiftHeatDailyRanking: Int? = null
}
