/*
 * Holds the result of creating a room, parsed from the create response. Its fields are printed by
 * toString for logging or debugging.
 */
package chat.bithouse.kachi.room.create.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.jump.data.JumpData

class RoomCreateResultBean : BizDataInfo() {
    var liveid: String? = ""
    var cover: String? = ""

    /**
     * 子错误码
     */
    var sub_errno: Int = 0

    var jump_data: JumpData? = null

    /**
     * Lists all four fields, including the nested jump_data through its own toString.
     */
    override fun toString(): String {
        return "RoomCreateResultBean(liveid=$liveid, cover=$cover, sub_errno=$sub_errno, jump_data=$jump_data)"
    }

}
