package chat.bithouse.kachi.biz.baseui.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs SVGA loads one after another, each in its owner's scope, so it is dropped with the owner.
 */
object SVGALoadQueueManager {
    private val mutex = Mutex()

    fun submit(owner: LifecycleOwner, load: suspend () -> Unit) {
        owner.lifecycleScope.launch { mutex.withLock { load() } }
    }
}
