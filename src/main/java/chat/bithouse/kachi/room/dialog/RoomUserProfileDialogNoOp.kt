/*
 * Shared no-argument callback that does nothing when invoked.
 */
package chat.bithouse.kachi.room.dialog

object RoomUserProfileDialogNoOp : Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
