/*
 * Wraps a function as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function compare equal, for example when an observer is removed.
 */
package chat.bithouse.kachi.room.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RoomGiftDialogObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
