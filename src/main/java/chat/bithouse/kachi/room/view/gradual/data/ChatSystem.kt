/*
 * System chat message holding plain text content, with chat type set to 3.
 */
package chat.bithouse.kachi.room.view.gradual.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat

class ChatSystem: BaseChat() {

    var content: String = ""

    init {
        chatType = 3
    }
}
