/*
 * Suspends while the medal flow is collected into its collector; returns at once when userDetailVM
 * or its flow is null.
 */
package chat.bithouse.kachi.main.my

internal suspend fun UserDetailActivity.observeMedalFlow() {
    userDetailVM?.userMedalFlowRef?.collect(UserDetailActivityMedalCollector(this))
}
