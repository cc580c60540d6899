package chat.bithouse.kachi.room.manager.manage.vm

/** 权限列表项 */
data class RoomManagerPermissionUiItem(
    val id: String,
    val iconUrl: String,
    val title: String,
    val description: String,
    val enabled: Boolean,
)
