/*
 * Wraps a GiftMsgInfo together with liveId and groupId strings.
 */
package chat.bithouse.kachi.biz.base.data.gift

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomGiftNotify : BizDataInfo() {
    var liveId: String? = null
    var groupId: String? = null
    var data: GiftMsgInfo? = null
}
