/*
 * Holds a room gift notice: a play time, localized text, the sender nickname, a nested GiftInfo,
 * and a DrawContentInfo that carries a count, text and an icon.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo

class RoomGIftNoticeInfo : BizDataInfo() {

    /**
     * 2 * 1000L gives 2000 as a Long unless the payload overrides it.
     */
    var playTime = 2 * 1000L
    var content: BizLanguageInfo? = null
    var gift: GiftInfo? = null
    var drawContent: DrawContentInfo? = null
    var nickname: String? = null

    class GiftInfo : BizDataInfo() {

        var giftid: String? = ""
        var icon: String? = null
        var giftName: BizLanguageInfo? = null
    }

    class DrawContentInfo : BizDataInfo() {

        var num: Int? = null
        var content: BizLanguageInfo? = null
        var icon: String? = null
    }
}
