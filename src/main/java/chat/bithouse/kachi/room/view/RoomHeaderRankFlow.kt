/*
 * Sends a rank request for the header's room for each item that countDownFlow(Int.MAX_VALUE)
 * emits, and RankRefreshListener receives each response. The call suspends while the flow is
 * collected.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.utils.countDownFlow
import chat.bithouse.kachi.room.request.RoomRankRequest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal suspend fun RoomHeaderManager.runRankFlow() {
    countDownFlow(Int.MAX_VALUE)
        .onEach { _ ->
            RoomRankRequest().apply {
                liveId = ""
                liveId = (this@runRankFlow.listener as RoomViewHeaderListener?)?.roomUrl
                listener = RankRefreshListener(this@runRankFlow)
                execute()
            }
        }
        .onCompletion { }
        .collect { }
}
