/*
 * Chat item for a lucky gift, holding the gift, its sender, an optional draw result and a few
 * counters, with chat type set to 16.
 */
package chat.bithouse.kachi.room.view.gradual.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import com.google.gson.annotations.Expose

class ChatLuckyGift : BaseChat() {

    var giftinfo: BizGiftInfo? = null
    var sender: BizUserInfo? = null
    /**
     * This is the class's only field with Gson's Expose annotation, which matters when Gson
     * serializes exposed fields only.
     */
    @Expose
    var exposure: Boolean = false
    var drawGift: ChatLuckyGiftDraw? = null
    var role: Int = 0
    var tabType: Int? = null
    var giftNum: Int? = null

    init {
        chatType = 16
    }
}
