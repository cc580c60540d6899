/*
 * A plain holder for a task number and a live id, both null until set.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomCompleteTaskParam: BizDataInfo() {

    var taskNo: String? = null
    var liveId: String? = null
}
