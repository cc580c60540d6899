package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the state each lifecycle event leads to into [scope]; backs Lifecycle.stateFlow().
 */
class LifecycleStateObserver(private val scope: ProducerScope<Lifecycle.State>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        scope.trySend(event.targetState)
    }
}
