/*
 * Draw result of a lucky gift, keeping the send and gain texts both as plain strings and as
 * per-language maps, plus an item icon and count.
 */
package chat.bithouse.kachi.room.view.gradual.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import java.util.HashMap

class ChatLuckyGiftDraw : BaseChat() {
    var sendTextLang: HashMap<String, String>? = null
    var sendText: String? = null
    var gainTextLang: HashMap<String, String>? = null
    var gainText: String? = null
    var itemIcon: String? = null
    var itemRelationNums: Int? = null
}
