/*
 * Carries the room, live and user ids with the permission items to save for that user.
 */
package chat.bithouse.kachi.room.manager.manage.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomManagerSavePermissionBean(
    var roomId: String = "",
    var liveId: String = "",
    var uid: String = "",
    var permissions: List<RoomManagerSavePermissionItemBean>? = null
) : BizDataInfo()
