/*
 * Wraps a list of recent room comment messages, which is null by default.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

class RoomRecentMsgResultInfo : BizDataInfo() {
    var recent_msg: ArrayList<RoomCommentMsgInfo>? = null
}
