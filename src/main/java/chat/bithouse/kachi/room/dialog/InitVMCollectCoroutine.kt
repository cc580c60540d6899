/*
 * Returns at once when the view model or its medal flow is null; otherwise it suspends while
 * collecting medal lists into InitVMMedalFlowCollector.
 */
package chat.bithouse.kachi.room.dialog

internal suspend fun RoomUserProfileDialog.collectMedalFlow() {
    this.userDetailVM?.userMedalFlowRef?.collect(
        InitVMMedalFlowCollector(
            this
        )
    )
}
