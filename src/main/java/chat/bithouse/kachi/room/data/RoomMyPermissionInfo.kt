package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/** One room permission granted to the current user (`/PublicRoomV2/getMyPermission`), e.g. "pk". */
class RoomMyPermissionInfo : BizDataInfo() {
    var name: String? = null
}
