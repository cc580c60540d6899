/*
 * Groups seat room-level settings for the cp, friend and host modes, each null by default.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomModeSeatsRoomLevelMap : BizDataInfo() {
    var cpMode: CpModeSeatsRoomLevel? = null
    var friendMode: FriendModeSeatsRoomLevel? = null
    var hostMode: HostModeSeatsRoomLevel? = null
}
