/*
 * Wraps a one-argument function as an Observer, so each value delivered through onChanged runs
 * that function. Equality and hashing both come from the wrapped function, so two observers built
 * around the same function instance count as the same observer.
 */
package chat.bithouse.kachi.main.my

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class InitListenerObserver(private val action: Function1<@ParameterName(name = "value") Any, Unit>) :
    Observer<Any>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = action

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (other is Observer<*> && other is FunctionAdapter) {
            // Identity is used rather than equals, so wrappers around two distinct lambdas stay
            // unequal even if the lambdas behave alike.
            result = action === other.getFunctionDelegate()
        } else {
            result = false
        }
        return result
    }

    /**
     * Kept consistent with equals, since both depend only on the wrapped function.
     */
    override fun hashCode(): Int = action.hashCode()
    override fun onChanged(value: Any) {
        action(value)
    }
}
