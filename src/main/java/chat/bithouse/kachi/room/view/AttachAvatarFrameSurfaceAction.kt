/*
 * Requests SVGA_VIEW rendering for the seat manager's avatar frame.
 */
package chat.bithouse.kachi.room.view

internal class AttachAvatarFrameSurfaceAction(
    private val seatManager: RoomSeatManager,
) : () -> Unit {
    override fun invoke() {
        if (seatManager.avatarFrameRenderPending) return
        // The flag is set first, so later calls return early.
        seatManager.avatarFrameRenderPending = true
        seatManager.setAvatarFrameRenderMode(RoomAvatarFrameRenderMode.SVGA_VIEW)
    }
}
