/*
 * Chat message record naming a user and a room, with empty-string and zero defaults and a fixed
 * chat type.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat

class RoomKickInfo : BaseChat() {

    var userid = ""
    var liveid = ""
    var nickname = ""
    var level = 0

    var designation_card = ""
    var designation_card_hash = ""

    init {
        chatType = 11
    }
}
