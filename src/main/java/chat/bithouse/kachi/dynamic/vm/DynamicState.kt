/*
 * Models one list load: Idle, then Loading, then Success with the result, a has-more flag and a
 * timestamp, or Error saying whether a retry is offered.
 */
package chat.bithouse.kachi.dynamic.vm

import chat.bithouse.kachi.dynamic.bean.DynamicListResultBean

sealed interface DynamicState {
    object Idle : DynamicState
    object Loading : DynamicState

    class Success(
        val result: DynamicListResultBean, val hasMore: Boolean,val timestamp:Long
    ) : DynamicState

    class Error(val message: String, val canRetry: Boolean) : DynamicState
}
