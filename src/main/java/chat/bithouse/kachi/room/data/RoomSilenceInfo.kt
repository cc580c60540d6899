/*
 * A chat item about silencing a user in a room. It is tagged with chatType 12 and carries the
 * user's name, ids, level and designation card fields.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat

class RoomSilenceInfo : BaseChat() {
    /**
     * This runs after BaseChat's own setup, so each new instance reports chatType 12 whatever the
     * base class sets.
     */
    init {
        chatType = 12
    }

    var nickname: String? = ""
    var liveid: String? = ""
    var userid: String? = ""
    var level: Int = 0
    var designation_card:String?=""
    var designation_card_hash:String?=""
}
