/*
 * Reports the avatar frame render mode, and falls back to SVGA_VIEW when the seat manager has no
 * controller.
 */
package chat.bithouse.kachi.room.view

internal class AvatarFrameDelegate(
    private val seatManager: RoomSeatManager,
) : SeatAvatarFrameDelegate {
    override fun getRenderMode(): RoomAvatarFrameRenderMode {
        return seatManager.avatarFrameController?.renderMode ?: RoomAvatarFrameRenderMode.SVGA_VIEW
    }
}
