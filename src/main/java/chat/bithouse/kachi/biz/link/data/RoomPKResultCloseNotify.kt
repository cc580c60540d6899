/*
 * Pairs groupId and liveId with a nullable RoomPKProgressBean payload.
 */
package chat.bithouse.kachi.biz.link.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomPKResultCloseNotify: BizDataInfo() {
    var groupId: String?=null
    var liveId: String?=null
    var data: RoomPKProgressBean? = null
}
