/*
 * Every action the admin permission screen can request, as a closed set so a handler can match
 * each case exhaustively.
 */
package chat.bithouse.kachi.room.manager.manage.vm

/**
 * Only LoadInitialData carries the room, live and user ids plus the admin's display fields; the
 * object intents carry no data, so whatever they act on must come from earlier intents.
 */
sealed interface RoomManagerPermissionIntent {
    /**
     * 初始化数据 - 加载管理员权限信息
     */
    data class LoadInitialData(
        val roomId: String,
        val liveId: String,
        val uid: String,
        val avatar: String,
        val nickname: String,
        val description: String,
    ) : RoomManagerPermissionIntent

    /**
     * 重试加载数据
     */
    data object RetryLoadPermissions : RoomManagerPermissionIntent

    /**
     * 切换权限开关
     */
    data class TogglePermission(
        val permissionId: String,
        val enabled: Boolean,
    ) : RoomManagerPermissionIntent

    /**
     * 保存权限修改
     */
    data object SaveChanges : RoomManagerPermissionIntent

    /**
     * 移除管理员
     */
    data object RemoveAdmin : RoomManagerPermissionIntent
}
