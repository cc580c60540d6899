package chat.bithouse.kachi.room.view

/**
 * 渲染模式变更监听器
 * 当房间渲染模式切换时，相关组件需要做出响应
 * - 始终通知 UI 覆盖层控制器
 * - SURFACE 模式：初始化 Overlay Surface
 * - 非 SURFACE 模式：重置抽奖礼物管理器
 */
class RenderModeChangeListener(private val roomView: RoomView) : (RoomAvatarFrameRenderMode) -> Unit {
    /**
     * 处理渲染模式变更
     * @param renderMode 新的渲染模式
     */
    override fun invoke(renderMode: RoomAvatarFrameRenderMode) {
        val isSurface = renderMode == RoomAvatarFrameRenderMode.SURFACE
        // 始终通知 UI 覆盖层控制器切换 surface/overlay 模式
        roomView.uiOverlayController?.setSurfaceModeEnabled(isSurface)
        // The overlay controller is told first in every mode. The shared surface is created only
        // on entering SURFACE.
        if (isSurface) {
            roomView.effectManager?.createSharedSurface()
        }
        roomView.raffleGiftManager?.run {
            // Any non-SURFACE mode resets the raffle gift manager.
            if (renderMode != RoomAvatarFrameRenderMode.SURFACE) {
                reset()
            }
        }
    }
}
