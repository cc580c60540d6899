/*
 * Part of the stand-in for the app's servers (see Backend): what is done inside a voice room: gifts, user cards, admins, room info, ranks, PK, red packets, heat, follows, games, levels, logs.
 */
package chat.bithouse.kachi.backend

object RoomPlayRoutes {
    fun reset() {
    }

    fun install(b: Backend) {
    }
}
