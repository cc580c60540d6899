package chat.bithouse.kachi.room.dialog

import android.view.animation.DecelerateInterpolator

internal class HideForReuseLambda(
    private val token: Long,
    private val dialog: RoomGiftDialog,
) : () -> Unit {
    override fun invoke() {
        val interpolator: DecelerateInterpolator = RoomGiftDialog.decelerateInterpolator
        // Passes on the session token captured when this hide began.
        dialog.finishHide(token)
    }
}
