package chat.bithouse.kachi.room.view

/**
 * How seat avatar frames are drawn: one SVGA view per seat, or all frames on one shared surface.
 */
enum class RoomAvatarFrameRenderMode {
    SVGA_VIEW,
    SURFACE
}
