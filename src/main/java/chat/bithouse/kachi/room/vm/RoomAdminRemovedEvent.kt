/*
 * Immutable event pairing a room id with a user id.
 */
package chat.bithouse.kachi.room.vm

data class RoomAdminRemovedEvent(
    val roomId: String,
    val uid: String
)
