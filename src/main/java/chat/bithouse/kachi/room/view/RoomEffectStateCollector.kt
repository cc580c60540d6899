/*
 * Turns each lifecycle state into a manager action. Every state other than RESUMED resets the
 * manager. RESUMED creates the shared surface only when the listener reports surface avatar frame
 * mode.
 */
package chat.bithouse.kachi.room.view

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

internal class RoomEffectStateCollector(
    private val manager: RoomEffectManager
) : FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) {
        if (value != Lifecycle.State.RESUMED) {
            manager.reset()
            return
        }
        // A null listener compares unequal to true, so no surface is created.
        if (manager.roomEffectListener?.isSurfaceAvatarFrameMode() == true) {
            manager.createSharedSurface()
        }
    }
}
