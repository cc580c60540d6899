/*
 * Receives the result of a gift heat ranking request and writes the ranking fields into the header
 * manager. The result is dropped if the header has moved to another room, or if the data or its
 * heat section is null.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.room.data.RoomGiftHeatRankInfo

/**
 * 礼物热度排行请求的结果回调：仍是发起请求时的房间时把新数据写入 Header。
 */
internal class RankRefreshListener(
    private val headerManager: RoomHeaderManager,
) : SimpleModelRequestListener<RoomGiftHeatRankInfo>() {

    /**
     * Read once at construction, so onData checks against the room that was active when this
     * listener was created, not when the response arrives.
     */
    private val roomKey = headerManager.liveId

    override fun onData(info: BizInfo<*>?) {
        if (!headerManager.isActiveRoom(roomKey)) return
        val data = info?.data as RoomGiftHeatRankInfo? ?: return
        val heat = data.sendGiftHeatRanking ?: return
        headerManager.updateRankingStats(
            heat.showSendGiftHeatRanking,
            heat.onSendGiftHeatRanking,
            heat.sendGiftHeatRanking,
            heat.sendGiftHeatDailyRanking,
            heat.onSendGiftHeatDailyRanking,
            heat.rankingType,
        )
    }
}
