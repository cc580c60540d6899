/*
 * Nullable limits and unlock levels for room features; any that stay null leave callers to choose
 * their own default.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomLevelConfig : BizDataInfo() {

    var adminCountLimit: Int? = null
    // 修改管控密码的直播等级
    var unlockPasswordRoomLevel: Int? = null
    // 修改直播间背景的直播等级
    var unlockCustomBgImgRoomLevel: Int? = null

    var unlockModeSeatsRoomLevelMap: RoomModeSeatsRoomLevelMap? = null
}
