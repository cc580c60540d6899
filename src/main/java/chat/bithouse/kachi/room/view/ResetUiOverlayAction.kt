/*
 * Resets room effects and switches seat avatar frames back to SVGA view rendering.
 */
package chat.bithouse.kachi.room.view

internal class ResetUiOverlayAction(private val roomView: RoomView) : () -> Unit {

    override fun invoke() {
        roomView.effectManager?.reset()

        roomView.seatManager?.setAvatarFrameRenderMode(RoomAvatarFrameRenderMode.SVGA_VIEW)
    }
}
