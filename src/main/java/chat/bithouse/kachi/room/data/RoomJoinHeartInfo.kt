/*
 * Plain data holder pairing a nested access and refresh token record with a heartbeat timeout and
 * a status number, all nullable.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomJoinHeartInfo : BizDataInfo() {

    class RoomToken : BizDataInfo() {
        var accessToken: String? = null
        var expireAt: Long? = null
        var createdAt: Long? = null
        var refreshToken: String? = null
    }

    var roomToken: RoomToken? = null

    var heartbeatTimeout: Long? = null
    var pkStatus: Int? = null
}
