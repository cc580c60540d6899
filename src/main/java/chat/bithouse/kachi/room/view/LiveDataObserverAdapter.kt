/*
 * Turns a Kotlin function into a LiveData Observer that hands each changed value straight to it.
 * It exposes that function as its delegate, so equality and hashing follow the wrapped function.
 */
package chat.bithouse.kachi.room.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** LiveData Observer 的 Kotlin 单回调适配。 */
internal class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit,
) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // 包装同一个函数的适配器视为相等
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function === other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
