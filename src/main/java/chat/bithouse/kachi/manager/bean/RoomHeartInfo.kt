/*
 * Data holder with a group id and mic seat, both empty by default.
 */
package chat.bithouse.kachi.manager.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomHeartInfo : BizDataInfo() {
    var groupId : String = ""
    var micSeat : String = ""
}
