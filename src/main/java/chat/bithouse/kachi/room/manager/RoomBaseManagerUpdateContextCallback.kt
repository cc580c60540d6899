/*
 * Function object whose invoke calls onRoomDestroy on the given link manager.
 */
package chat.bithouse.kachi.room.manager

private class RoomBaseManagerUpdateContextCallback(private val linkManager: RoomLinkManager) :
    () -> Unit {
    override fun invoke() {
        linkManager.onRoomDestroy()
    }
}
