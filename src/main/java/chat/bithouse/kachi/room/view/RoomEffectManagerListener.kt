package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.queue.IRoomEffectListener

/**
 * Implements IRoomEffectListener with no overrides, so only its default members apply.
 */
internal class RoomEffectManagerListener(
    private val manager: RoomEffectManager
) : IRoomEffectListener {
}
