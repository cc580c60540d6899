package chat.bithouse.kachi.room.view

/**
 * Gives the PK-start flow access to [RoomView].
 */
class RoomPKStartListener(
    val roomView: RoomView
)
