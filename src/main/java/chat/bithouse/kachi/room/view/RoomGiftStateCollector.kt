/*
 * Collects room gift states, passing each emitted key to the manager's isActiveRoom and discarding
 * the return value.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.vm.RoomGiftState
import kotlinx.coroutines.flow.FlowCollector

internal class RoomGiftStateCollector(
    private val manager: RoomBottomManager
) : FlowCollector<RoomGiftState> {

    override suspend fun emit(value: RoomGiftState) {
        manager.isActiveRoom(value.key)
    }
}
