/*
 * Red-bag chat item with text, an icon and two color ints for normal and highlighted text; its
 * chat type is 13.
 */
package chat.bithouse.kachi.room.view.gradual.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat

class ChatRedBag : BaseChat() {

    var content: String = ""
    var icon: String = ""

    var textColorInt: Int = 0
    var highlightTextColorInt: Int = 0

    init {
        chatType = 13
    }
}
