/*
 * One-shot outcomes of the permission screen; each variant carries only a message: a toast, a
 * saved change, or a removed admin.
 */
package chat.bithouse.kachi.room.manager.manage.vm

sealed interface RoomManagerPermissionEffect {
    data class ShowToast(val msg: String) : RoomManagerPermissionEffect
    data class SaveSuccess(val msg: String) : RoomManagerPermissionEffect
    data class RemoveAdminSuccess(val msg: String) : RoomManagerPermissionEffect
}
