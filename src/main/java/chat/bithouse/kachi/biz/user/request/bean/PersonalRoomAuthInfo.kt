/*
 * Wraps a personal-room permission reply and reads its meaning from the can_create_room code and
 * the status flag.
 */
package chat.bithouse.kachi.biz.user.request.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PersonalRoomAuthInfo : BizDataInfo() {
    var can_create_room: Int = 0
    var status: Int = -1
    var data: PersonalRoomInfo? = null

    var levelLimitPopup: LevelLimitPopup? = null

    var toast: String = ""

    var roomLevelConfig: RoomCreateLevelConfig? = null

    /**
     * Shown only when creation is refused (code 0) and the reply carries popup data.
     */
    fun shouldShowLevelLimitPopup(): Boolean {
        return can_create_room == 0 && levelLimitPopup != null
    }

    fun haveCreatePermission(): Boolean {
        return can_create_room > 0
    }

    fun isOnLine(): Boolean {
        return status != 0
    }

    /**
     * Offline needs a created room plus status 0, so with code 1 and status 0 both isOnLine and
     * isOffLine are false.
     */
    fun isOffLine(): Boolean {
        return hasCreatedRoom() && status == 0
    }

    /**
     * Codes 3 (frozen) and 4 (ban) also count as created.
     */
    fun hasCreatedRoom(): Boolean {
        return can_create_room >= 2
    }

    fun isInFrozen(): Boolean {
        //3 is in frozen
        return can_create_room == 3
    }

    fun isBan(): Boolean {
        // 4 is ban
        return can_create_room == 4
    }
}
