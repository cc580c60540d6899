/*
 * Wraps a Kotlin lambda as a LiveData Observer that hands each changed value to it and exposes the
 * lambda as its function delegate.
 */
package chat.bithouse.kachi.main.my

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class LiveDataObserverAdapter(
    private val callback: (Any?) -> Unit
): androidx.lifecycle.Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two adapters are equal when they wrap the very same lambda instance.
     */
    override fun equals(other: Any?): Boolean =
        other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && callback === other.getFunctionDelegate()

    override fun hashCode(): Int = callback.hashCode()
}
