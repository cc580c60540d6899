/*
 * When the token matches the session and the dialog is reusable, moves the panel back to 0, marks
 * it VISIBLE and shows it.
 */
package chat.bithouse.kachi.room.dialog

internal class PlayReusableEnterLambda(
    private val token: Long,
    private val dialog: RoomGiftDialog,
) : () -> Unit {
    override fun invoke() {
        if (token == dialog.sessionId && dialog.isReusable) {
            dialog.giftView?.translationY = 0.0f
            dialog.reuseState = RoomGiftDialog.ReuseState.VISIBLE
            dialog.setPanelVisible(true)
        }
    }
}
