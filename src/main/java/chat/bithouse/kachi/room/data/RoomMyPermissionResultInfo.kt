/*
 * Result of a permission query: a list of permission entries, a config object and a role name,
 * each null by default.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

class RoomMyPermissionResultInfo : BizDataInfo() {
    var permissions: ArrayList<RoomMyPermissionInfo>? = null

    var config: PermissionConfig? = null
    /** 角色 */
    var roleName: String? = null
}
