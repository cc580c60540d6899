package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.data.RoomInfo

/**
 * What a seat view asks its seat manager. Null answers mean unknown.
 */
interface SeatListener {
    /** Whether the room is in PR (DJ) mode. */
    fun getPrMode(): Boolean?

    /** Whether [uid]'s seat keeps its marks while the user is offline. */
    fun checkSeatAllowed(uid: String?): Boolean?

    fun getRoomInfo(): RoomInfo?
}
