/*
 * Holds one permission entry that pairs a name with its effect; both default to empty.
 */
package chat.bithouse.kachi.room.manager.manage.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomManagerSavePermissionItemBean(var name: String = "", var effect: String = "") : BizDataInfo()
