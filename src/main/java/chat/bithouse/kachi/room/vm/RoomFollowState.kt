/*
 * Immutable snapshot of a live room's followed flag, with an optional source.
 */
package chat.bithouse.kachi.room.vm

data class RoomFollowState(
    val liveId: String,
    val followed: Boolean,
    val source: RoomFollowSource?
)
