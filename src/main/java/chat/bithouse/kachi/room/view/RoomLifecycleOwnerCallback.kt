/*
 * A no-argument function object whose invocation sets GlobalDispatchManager.roomListenerRef to
 * null.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.dispatch.GlobalDispatchManager

/**
 * Clears the global dispatch target.
 */
internal class RoomLifecycleOwnerCallback : () -> Unit {
    override fun invoke() {
        GlobalDispatchManager.roomListenerRef = null
    }
}
