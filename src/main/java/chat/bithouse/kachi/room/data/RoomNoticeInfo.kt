/*
 * Carries a room notice: room id, notice text, content, mode, room type, last editor id and a
 * numeric version.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomNoticeInfo : BizDataInfo() {
    var liveid: String? = ""
    var notice: String? = "" //公告内容
    var content: String? = ""
    var mode: Int = 0 //公告模式
    var authorid: String? = "" //公告更新后的用户id
    var type: Int = 0 //房间类型
    var version = 0L
}
