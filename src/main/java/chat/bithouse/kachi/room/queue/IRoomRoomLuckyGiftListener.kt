package chat.bithouse.kachi.room.queue

import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo

/** Receives each lucky-gift message RoomLuckyGiftQueue drains, on the main thread. */
interface IRoomRoomLuckyGiftListener {
    fun onLuckyGift(info: RoomLuckyMultipleInfo)
}
