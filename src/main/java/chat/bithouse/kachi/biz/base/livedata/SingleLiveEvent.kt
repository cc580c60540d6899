package chat.bithouse.kachi.biz.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Only one observer receives each value, because the first wrapped observer to run clears the
 * flag.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    // Set on each new value and cleared by the first observer that receives it
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Re-observing after delivery replays nothing, because the retained value arrives with
        // pending already false.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
