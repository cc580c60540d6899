package chat.bithouse.kachi.room.view

/**
 * Gives the music manager access to [RoomView].
 */
class RoomMusicListener(
    val roomView: RoomView
)
