/*
 * Suspends while collecting the follow view model's results, passing each state to a
 * RoomFollowCollector bound to the manager; returns immediately without a view model.
 */
package chat.bithouse.kachi.room.view

/**
 * 订阅关注态 Flow 并把状态下发到 [RoomHeaderManager]。
 */
internal class FollowStateLauncher(
    private val manager: RoomHeaderManager,
) {
    suspend operator fun invoke() {
        val flow = manager.followVM?.results ?: return
        flow.collect(RoomFollowCollector(manager))
    }
}
