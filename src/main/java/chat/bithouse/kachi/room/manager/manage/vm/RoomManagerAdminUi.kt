package chat.bithouse.kachi.room.manager.manage.vm

/** 管理员信息 */
data class RoomManagerAdminUi(
    val uid: String,
    val avatar: String,
    val nickname: String,
    val description: String,
)
