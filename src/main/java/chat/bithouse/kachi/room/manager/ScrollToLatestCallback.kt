/*
 * Wraps the manager's scrollToLatest as a no-argument function that can be posted as a callback.
 */
package chat.bithouse.kachi.room.manager

class ScrollToLatestCallback(private val roomChatManager: RoomChatManager) : () -> Unit {

    override fun invoke() {
        roomChatManager.scrollToLatest()
    }
}
