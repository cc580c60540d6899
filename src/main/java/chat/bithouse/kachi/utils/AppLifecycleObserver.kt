/*
 * Reacts to a lifecycle owner's stop and start events. onStop records the time, flushes
 * ApiEventReporter and posts InBackgroundEvent. onStart posts BackRefreshData if more than 60
 * seconds passed since the stop, then clears the timestamp.
 */
package chat.bithouse.kachi.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.report.ApiEventReporter

object AppLifecycleObserver : DefaultLifecycleObserver {

    private var backgroundTime: Long? = null

    @Volatile
    var inBackground: Boolean = false

    override fun onStart(owner: LifecycleOwner) {
        backgroundTime?.let {
            // Example: stopped at t and started at t+61000 ms posts a refresh, while t+30000 posts
            // nothing; a start with no recorded stop also posts nothing.
            if (System.currentTimeMillis() - it > 60_000) {
                EventBusManager.getInstance().eventBus.post(BackRefreshData())
            }
        }
        backgroundTime = null
        inBackground = false
    }

    override fun onStop(owner: LifecycleOwner) {
        backgroundTime = System.currentTimeMillis()
        inBackground = true
        ApiEventReporter.flush()
        EventBusManager.getInstance().eventBus.post(InBackgroundEvent())
    }
}
