package chat.bithouse.kachi.room.view

/**
 * Answers room effect queries from [RoomView]'s state and drives its overlay controller.
 */
class RoomViewEffectListener(
    val roomView: RoomView
) {

    /**
     * Null when no bottom manager exists; otherwise a missing setting counts as enabled.
     */
    fun isRoomVoiceEnabled(): Boolean? {
        val bottomManager = roomView.bottomManager ?: return null
        return bottomManager.roomInfo?.setting?.roomVoice ?: true
    }

    /**
     * A null anchor ends every overlay session; otherwise only that anchor's session ends.
     */
    fun applyEffectOverlay(anchorView: Any?) {
        val controller = roomView.uiOverlayController
        if (anchorView != null) {
            controller?.endSession(anchorView)
        } else {
            controller?.endAllSessions()
        }
    }

    fun isSurfaceAvatarFrameMode(): Boolean {
        return roomView.seatManager?.getRenderMode() == RoomAvatarFrameRenderMode.SURFACE
    }
}
