/*
 * A chat-typed message with a live id, a list of link content beans and a version that starts at
 * 0.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo

class RoomGiftCountChangeMsgInfo : BaseChat() {

    var liveid: String? = ""
    var contents: ArrayList<BizMsgLinkInfo.ContentBean>? = null
    var version: Long = 0L
}
