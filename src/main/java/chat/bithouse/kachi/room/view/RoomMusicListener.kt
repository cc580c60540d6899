package chat.bithouse.kachi.room.view

/**
 * Gives the music manager access to [RoomView].
 */
internal class RoomMusicListener(
    val roomView: RoomView
)
