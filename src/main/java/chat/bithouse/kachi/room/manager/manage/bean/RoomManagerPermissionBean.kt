package chat.bithouse.kachi.room.manager.manage.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * One editable admin permission as the server lists it; effect "1" means enabled.
 */
class RoomManagerPermissionBean(
    var name: String? = null,
    var icon: String? = null,
    var title: String? = null,
    var description: String? = null,
    var effect: String? = null
) : BizDataInfo()
