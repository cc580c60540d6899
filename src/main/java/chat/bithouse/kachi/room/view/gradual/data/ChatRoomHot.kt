/*
 * Room-hot chat item holding text, an optional icon and rank, and a list of prize users; its chat
 * type is 15.
 */
package chat.bithouse.kachi.room.view.gradual.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import chat.bithouse.kachi.room.data.RoomRedPacketPrizeUser

class ChatRoomHot : BaseChat() {

    var content: String = ""
    var icon: Int? = null
    var isRank: Boolean = false
    /**
     * Nullable, yet starts at 0, while icon starts as null.
     */
    var rank: Int? = 0
    var users: List<RoomRedPacketPrizeUser>? = null

    init {
        chatType = 15
    }
}
