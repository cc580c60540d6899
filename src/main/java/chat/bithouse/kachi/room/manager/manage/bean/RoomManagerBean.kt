/*
 * Wraps an optional list of permission entries for a room manager.
 */
package chat.bithouse.kachi.room.manager.manage.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomManagerBean(
    var permissions: ArrayList<RoomManagerPermissionBean>? = null
) : BizDataInfo()
