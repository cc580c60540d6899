/*
 * Wraps a single contributor's user profile. The user stays null until it is set.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 贡献值用户
 */
@Keep
class RoomRedPacketPrizeUser : BizDataInfo() {

    var user: RoomRedPacketDetailUserInfo? = null
}
