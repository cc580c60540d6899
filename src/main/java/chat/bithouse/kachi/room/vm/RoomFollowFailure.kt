/*
 * Exception that keeps a room id beside its error message.
 */
package chat.bithouse.kachi.room.vm

class RoomFollowFailure(val roomId: String, message: String?) : IllegalStateException(message)
