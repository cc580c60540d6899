/*
 * Completes a hide by passing the captured session token to finishHide.
 */
package chat.bithouse.kachi.room.dialog

internal class HideForReuseLambda(
    private val token: Long,
    private val dialog: RoomGiftDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.finishHide(token)
    }
}
