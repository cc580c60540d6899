/*
 * Chat item carrying an interactive bean and a role; its chat type is fixed to 14 at construction.
 */
package chat.bithouse.kachi.room.view.gradual.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean

class ChatInteractive : BaseChat() {

    var role: Int = 0

    var interactiveBean: RoomInteractiveBean? = null

    init {
        chatType = 14
    }
}
