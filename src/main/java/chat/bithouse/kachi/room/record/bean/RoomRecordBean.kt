/*
 * Holds one page of room records: the list in data, the more flag read through hasMore, and an
 * offset. Each Record carries its user, operator, text and creation time.
 */
package chat.bithouse.kachi.room.record.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomRecordBean : BizDataInfo() {

    var more: Boolean = false
    var data: List<Record>? = null
    var offset: Int = 0
    fun hasMore(): Boolean {
        return more
    }

    class Record : BizDataInfo() {
        var user: User? = null
        var type: Int = 0
        var recordText: String = ""
        var createdAt: Long = 0
        var operator: User? = null
    }

    class User : BizDataInfo() {
        var uid: String = ""
        var nickname: String = ""
        var roleName: String = ""
    }
}
