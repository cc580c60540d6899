/*
 * Holds one user row for the room management lists: ids, profile fields, a creation time and
 * optional permission counts.
 */
package chat.bithouse.kachi.room.manager.manage.bean

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomAdminBean(
    var uid: String = "",
    var huajiao_id: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var gender: String? = null,
    var age: Long = 0,
    var create_time: String = "",
    var allPermissionCount: Int? = null,
    var userPermissionCount: Int? = null
) : BizDataInfo() {

    /**
     * True only for exactly "M"; a null or any other value gives false.
     */
    val isMale: Boolean
        get() = TextUtils.equals("M", gender)
}
