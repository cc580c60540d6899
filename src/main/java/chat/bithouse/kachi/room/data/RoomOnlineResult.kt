/*
 * Result of going online in a room: a sub error code, an optional jump target and a room id.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.jump.data.JumpData

class RoomOnlineResult : BizDataInfo() {
    var sub_errno: Int = 0 // 错误：1 进房间举报、2 花钱了、3 VIP
    var jump_data: JumpData? = null
    var live_id: String? = ""
}
