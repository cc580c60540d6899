/*
 * A BaseChat whose type code is fixed at 11. It carries the room id and the name and id of the
 * user who went offline.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.gift.BaseChat

/**
 * 【服务器命令】房间内广播该消息通知，指出用户的某个设备掉线，其他设备可直接关闭房间。
 * */

class RoomOfflinedInfo : BaseChat() {
    init {
        chatType = 11
    }
    var liveid: String? = ""
    var nickname: String? = ""
    var userid: String? = ""
}
