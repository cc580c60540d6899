/*
 * Immutable snapshot of the permission screen: admin header, the editable toggle list beside a
 * copy of its initial state, and separate flags for loading, saving, removal and load failure.
 */
package chat.bithouse.kachi.room.manager.manage.vm

data class RoomManagerPermissionUiState(
    /** 管理员信息 */
    val adminInfo: RoomManagerAdminUi,
    /** 当前权限列表 */
    val permissions: List<RoomManagerPermissionUiItem>,
    /** 初始权限快照 */
    val originalPermissions: List<RoomManagerPermissionUiItem>,
    /** 是否正在加载数据 */
    val isLoading: Boolean,
    /** 是否正在保存 */
    val isSaving: Boolean,
    /** 是否正在移除管理员 */
    val isRemovingAdmin: Boolean,
    /** 是否加载失败 */
    val hasLoadError: Boolean,
    /** 加载失败时的错误信息 */
    val loadErrorMessage: String?,
)
