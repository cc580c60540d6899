/*
 * Describes an invited user; inLive and isOnline are true only when in_live or onlineState is
 * exactly 1.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomInviteBean : BizDataInfo() {

    @JvmField
    var liveid: String = ""
    var userId: String? = null
    var nickName: String? = ""
    var gender: String = ""
    var age = 0
    var avatar: String? = null
    @JvmField
    var onlineState = 0
    @JvmField
    var in_live = 0

    val inLive: Boolean
        get() = in_live == 1

    val isOnline: Boolean
        get() = onlineState == 1
}
