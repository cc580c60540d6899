package chat.bithouse.kachi.room.dialog

internal class PlayReusableEnterLambda(
    private val token: Long,
    private val dialog: RoomGiftDialog,
) : () -> Unit {
    override fun invoke() {
        val b = dialog
        // Skipped if another session has started or the dialog is no longer reusable.
        if (token == b.sessionId && b.isReusable) {
            b.giftView?.translationY = 0.0f
            b.reuseState = RoomGiftDialog.ReuseState.VISIBLE
            b.setPanelVisible(true)
        }
    }
}
