package chat.bithouse.kachi.room.queue

import chat.bithouse.kachi.room.view.RoomRaffleGiftManager

/** Gives RoomRaffleGiftQueue the manager that shows each raffle gift. */
interface IRoomRaffleGiftListener {
    val manager: RoomRaffleGiftManager
}
