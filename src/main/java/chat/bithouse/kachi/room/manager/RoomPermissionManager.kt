/*
 * Loads the current user's permissions for a room and keeps them in memory, so other room code can
 * ask whether one is held. loadMyPermission sends the request, and its response handler replaces
 * permissionMap and roleName, copies the pk setting into the room config, and then notifies
 * permissionListener. hasPermission and isAdmin only read this cached state and send no request.
 * release empties permissionMap but keeps roleName.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.room.data.RoomMyPermissionInfo
import chat.bithouse.kachi.room.data.RoomMyPermissionResultInfo
import chat.bithouse.kachi.room.request.RoomMyPermissionRequest
import chat.bithouse.kachi.room.view.RoomViewPermissionListener
import java.util.LinkedHashMap

class RoomPermissionManager(context: Context) : RoomBaseManager(context) {

    /**
     * Keyed by permission name. A key is present only while the latest response listed that
     * permission.
     */
    val permissionMap = LinkedHashMap<String, RoomMyPermissionInfo>()
    var roleName: String? = null

    var permissionListener: RoomViewPermissionListener? = null

    override fun onRoomDestroy() {
        release()
    }

    override fun release() {
        super.release()
        permissionMap.clear()
    }

    fun loadMyPermission(roomId: String) {
        if (TextUtils.isEmpty(roomId)) {
            return
        }
        // The room id is captured now so that a response arriving after the user has switched
        // rooms is dropped by isActiveRoom.
        val requestLiveId = liveId
        val listener = object : SimpleModelRequestListener<RoomMyPermissionResultInfo>() {
            override fun onResponse(info: BizInfo<RoomMyPermissionResultInfo>) {
                val permissionMap = permissionMap
                if (!isActiveRoom(requestLiveId)) {
                    return
                }
                val permissions = info.data?.permissions
                // The map is cleared before the emptiness check, so an empty or missing list
                // revokes every permission held before.
                permissionMap.clear()
                roomInfo?.config?.pk = info.data?.config?.pk
                roleName = info.data?.roleName
                if (permissions == null || permissions.isEmpty()) {
                    permissionListener?.refreshAfterPermissionChange()
                    return
                }
                for (permission in permissions) {
                    // Entries without a name are skipped. If two entries share a name, the later
                    // one wins.
                    val permissionName = permission.name ?: continue
                    permissionMap[permissionName] = permission
                }
                permissionListener?.refreshAfterPermissionChange()
            }

            override fun onFailure(code: Int, message: String, info: BizInfo<RoomMyPermissionResultInfo>) {
                if (!isActiveRoom(requestLiveId)) {
                    return
                }
            }
        }
        val request = RoomMyPermissionRequest()
        request.roomId = roomId
        request.listener = listener
        request.execute()
    }

    //检测是否有对应权限
    fun hasPermission(permission: String?): Boolean {
        // A null or empty name returns false without a map lookup.
        return !TextUtils.isEmpty(permission) && permissionMap[permission] != null
    }

    //是否是管理员或者是普通房间的主人
    fun isAdmin(): Boolean {
        // Any other roleName, including null, gives false.
        return roleName == "personal_admin" || roleName == "room_master"
    }
}
