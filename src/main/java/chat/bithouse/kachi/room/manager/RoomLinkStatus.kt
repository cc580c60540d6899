package chat.bithouse.kachi.room.manager

/** The current user's mic state, as the room's bottom bar shows it. */
enum class RoomLinkStatus {
    IDLE,
    APPLYING,
    ON_MIC,
    SILENCE
}
