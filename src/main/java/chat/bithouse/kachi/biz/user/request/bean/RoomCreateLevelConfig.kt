package chat.bithouse.kachi.biz.user.request.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * Both fields stay null unless set, so callers must check them.
 */
class RoomCreateLevelConfig : BizDataInfo() {

    // Minimum level required to create a password-protected room
    var unlockPasswordRoomLevel: Int? = null

    // Icon for the password room unlock level
    var unlockPasswordRoomLevelIcon: String? = null
}
