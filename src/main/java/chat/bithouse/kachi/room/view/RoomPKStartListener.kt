package chat.bithouse.kachi.room.view

/**
 * Gives the PK-start flow access to [RoomView].
 */
internal class RoomPKStartListener(
    private val roomView: RoomView
)
