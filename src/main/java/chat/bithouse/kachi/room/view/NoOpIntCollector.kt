/*
 * A flow collector that ignores every emitted Int, so a flow runs to completion.
 */
package chat.bithouse.kachi.room.view

import kotlinx.coroutines.flow.FlowCollector

internal object NoOpIntCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) = Unit
}
