package chat.bithouse.kachi.room.view

/**
 * 座位 Surface 检查器
 * 检查当前房间是否使用 SURFACE 渲染模式（以 SeatManager 为数据源）
 */
class SeatSurfaceChecker(private val roomView: RoomView) : () -> Any {
    /**
     * 校验是否可用
     * @return true 表示使用 SURFACE 渲染模式，false 表示使用普通渲染模式
     */
    override fun invoke(): Any {
        // Without a seat manager this returns false.
        return roomView.seatManager?.getRenderMode() == RoomAvatarFrameRenderMode.SURFACE
    }
}
