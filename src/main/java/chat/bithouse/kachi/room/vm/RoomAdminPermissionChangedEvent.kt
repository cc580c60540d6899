/*
 * Immutable event giving a room, a user and two permission counts.
 */
package chat.bithouse.kachi.room.vm

data class RoomAdminPermissionChangedEvent(
    val roomId: String,
    val uid: String,
    val enabledCount: Int,
    val totalCount: Int
)
