/*
 * Runs countDownFlow for the given type and discards its values. When the flow completes without
 * error and the manager is not destroyed, it hides the like views.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.utils.countDownFlow

import kotlinx.coroutines.flow.onCompletion

class LikeGuideCollect(
    private val type: Int,
    private val manager: RoomBottomManager
) {
    suspend fun collect() = countDownFlow(type)
        .onCompletion { if (it == null && !manager.destroyed.get()) manager.hideLikeViews() }
        .collect(NoOpIntCollector)
}
