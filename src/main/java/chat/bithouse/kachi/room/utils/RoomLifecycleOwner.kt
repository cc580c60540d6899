/*
 * A LifecycleOwner whose registry mirrors the lifecycle passed to observe, forwarding its events
 * until either side is destroyed. Once this owner is DESTROYED it stays there, and later observe
 * calls do nothing. onDestroyCallback runs only when the followed lifecycle sends ON_DESTROY.
 */
package chat.bithouse.kachi.room.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class RoomLifecycleOwner(val onDestroyCallback: () -> Unit = {}): LifecycleOwner {

    private var currentLifecycle: Lifecycle? = null
    val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry

    fun observe(owner: LifecycleOwner?) {
        currentLifecycle?.removeObserver(observer)
        currentLifecycle = null
        // Adding the observer to an already started lifecycle replays the missed events into the
        // registry.
        if (registry.currentState == Lifecycle.State.DESTROYED) return
        val lifecycle = owner?.lifecycle ?: return
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroy()
            return
        }
        currentLifecycle = lifecycle
        lifecycle.addObserver(observer)
    }

    fun destroy() {
        currentLifecycle?.removeObserver(observer)
        currentLifecycle = null
        if (registry.currentState == Lifecycle.State.DESTROYED) return
        // LifecycleRegistry cannot move straight from INITIALIZED to DESTROYED, so it passes
        // through CREATED first.
        if (registry.currentState == Lifecycle.State.INITIALIZED) {
            registry.currentState = Lifecycle.State.CREATED
        }
        registry.currentState = Lifecycle.State.DESTROYED
    }

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
            onDestroyCallback()
        } else if (registry.currentState != Lifecycle.State.DESTROYED) {
            registry.handleLifecycleEvent(event)
        }
    }
}
