/*
 * Passes a countdown value only while the manager is not destroyed and its liveId still equals the
 * tag; the Int argument is ignored.
 */
package chat.bithouse.kachi.room.view

class CountDownTagCheck(
    private val manager: RoomBottomManager,
    private val tag: String
) {
    fun check(_intValue: Int): Boolean = !manager.destroyed.get() && tag == manager.liveId
}
