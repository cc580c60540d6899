/*
 * Holds one page of users plus the total count, the offset for the next request and a more flag
 * that hasMore simply returns.
 */
package chat.bithouse.kachi.room.manager.manage.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomAdminsResultBean(
    var users: ArrayList<RoomAdminBean>? = null,
    var count: Int = 0,
    var offset: Int = 0,
    var more: Boolean = false,
    var max: Int = 0,
    var can_op: Boolean = false
) : BizDataInfo() {
    fun hasMore(): Boolean = more
}
