/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around the same function match, for example when an observer is removed.
 */
package chat.bithouse.kachi.room.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SamLifecycleObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        this.function(value)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.function == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
