/*
 * Gift tallies: an overall giftCount plus per-seat, per-uid items with count and pkCount, all
 * nullable.
 */
package chat.bithouse.kachi.biz.link.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomGiftCount : BizDataInfo() {
    var giftCount: Long? = null

    var receiveGiftCounts: List<GiftItem>? = null

    class GiftItem : BizDataInfo() {
        var seat: Int? = null
        var uid: String? = null
        var count: Long? = null
        var pkCount: Long? = null
    }
}
