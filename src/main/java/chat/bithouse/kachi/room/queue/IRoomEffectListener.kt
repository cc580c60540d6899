package chat.bithouse.kachi.room.queue

import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo

/**
 * Receives the effects RoomEffectQueue hands out on the main thread, one at a time: the queue waits
 * until a member returns. Each member does nothing unless overridden.
 */
interface IRoomEffectListener {
    suspend fun onEffect(message: RoomEffectMessage) {}

    suspend fun onGift(gift: GiftMsgInfo) {}

    suspend fun onBigWin(info: RoomLuckyMultipleInfo) {}
}
