package chat.bithouse.kachi.room.vm

/** Where a room follow change was made, so its result goes back to that screen. */
enum class RoomFollowSource {
    PARTY_FOLLOW_LIST
}
