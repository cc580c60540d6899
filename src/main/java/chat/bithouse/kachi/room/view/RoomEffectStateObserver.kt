/*
 * Suspends while collecting the owner's lifecycle states and hands each one to a collector bound
 * to this manager.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.utils.stateFlow

internal suspend fun RoomEffectManager.observeRoomState() {
    lifecycleOwner.lifecycle
        .stateFlow()
        .collect(RoomEffectStateCollector(this))
}
