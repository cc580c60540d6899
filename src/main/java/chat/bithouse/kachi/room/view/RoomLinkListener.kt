package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.utils.RoomUtils

/**
 * 房间链接监听器
 * 负责处理房间链接相关功能，特别是PR模式的权限验证
 */
class RoomLinkListener(val roomView: RoomView) {
    /**
     * 检查是否可以打开PR模式
     * 验证用户是否为管理员且房间类型是否支持PR模式
     * @return true 表示可以打开PR模式，false 表示不可以
     */
    fun canOpenPrMode(): Boolean {
        val isAdmin = roomView.permissionManager?.isAdmin() ?: false
        val prMode = roomView.roomViewCallback?.activity?.roomInfo?.feed?.prMode
        // Both conditions are required. A missing permission manager counts as not admin.
        return RoomUtils.isSpecialRoomType(prMode) && isAdmin
    }
}
