/*
 * Four nullable strings: a data payload plus a live id, a group id and an initiator.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomInteractiveMessageData : BizDataInfo() {

    var data: String? = null
    var liveId: String? = null
    var groupId: String? = null
    var initiator: String? = null
}
