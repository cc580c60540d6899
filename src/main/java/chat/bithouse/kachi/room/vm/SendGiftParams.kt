/*
 * Mutable holder for a gift send: the gift, chosen players, reward source, an isQuanmai flag and a
 * count, all starting null.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo

class SendGiftParams : BizDataInfo() {
    var giftInfo: BizGiftInfo? = null
    var selectedPlayers: List<BizGiftPlayerInfo>? = null
    var rewardSource: String? = null
    var isQuanmai: Boolean? = null
    var selectNum: Int? = null
}
