/*
 * Holds the liveId and pkDurationId that RoomPKVM sends as the PK start request body.
 */
package chat.bithouse.kachi.room.pk.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomPKStartParams : BizDataInfo() {
    var liveId: String? = null
    var pkDurationId: Int? = null
}
