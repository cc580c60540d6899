/*
 * Part of the stand-in for the app's servers (see Backend): voice rooms: the room list, creating, entering and leaving a room, chat, seats, modes.
 */
package chat.bithouse.kachi.backend

object RoomRoutes {
    fun reset() {
    }

    fun install(b: Backend) {
    }
}
