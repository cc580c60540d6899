/*
 * Suspends while the block-state flow is collected into its collector; returns at once when
 * blackVM or its flow is null.
 */
package chat.bithouse.kachi.main.my

internal suspend fun UserDetailActivity.observeBlackState() {
    blackVM?.userStateFlow?.collect(UserDetailActivityBlackStateCollector(this))
}
