/*
 * Holds room feature settings: Int thresholds that default to 0, optional PK, couple-mode and
 * room-level configs, and a string-to-string map of level icons.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomInfoConfig : BizDataInfo() {

    var openSurfaceMode = 0
    var pk: PKConfig? = null
    var unlockCoupleMode: CoupleModeConfig? = null
    var unlockCustomBgImgWealthLevel = 0
    var unlockSpecialEmojiRoomLevel = 0
    var unlockRoomBossSeat = 0
    var amountLimitOfBossSeat = 0
    var roomLevelConfig: RoomLevelConfig? = null
    var roomLevelIconMap: HashMap<String, String>? = null
}
