package chat.bithouse.kachi.room.dialog

/**
 * Shared no-op callback where a Function0 doing nothing is needed.
 */
object RoomUserProfileDialogAfterViews17Empty : Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
