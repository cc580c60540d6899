/*
 * One outcome's resources, read by RoomInteractiveBean at the result index. The flip fields are
 * the variants preferred in RTL.
 */
package chat.bithouse.kachi.room.manager.more.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

class RoomInteractiveResult : BizDataInfo() {

    var resource: String? = null
    var flipResource: String? = null
    var resourceItem: ResourceInfo? = null
    var flipResourceItem: ResourceInfo? = null

    var icon: String? = null
    var flipIcon: String? = null
}
