/*
 * Result of sending a comment: a wait time and a message. Both are strings that start empty but
 * may be null.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomSendCommentResultInfo : BizDataInfo() {

    var waittime: String? = ""
    var msg: String? = ""
}
