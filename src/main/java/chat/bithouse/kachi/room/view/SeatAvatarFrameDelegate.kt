package chat.bithouse.kachi.room.view

/** Tells seats how avatar frames are drawn now. */
interface SeatAvatarFrameDelegate {
    fun getRenderMode(): RoomAvatarFrameRenderMode
}
