/*
 * Carries a received red-bag notice: a localized public-screen message and an icon, both null by
 * default.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo

/**
 * 房间相关的消息定义
 */

/**
 * 用户收到红包消息
 */
class RoomRedBagReceiveInfo : BizDataInfo() {
    var publicScreenMessage: BizLanguageInfo? = null
    var icon: String? = null
}
