package chat.bithouse.kachi.room.queue

import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo

/**
 * Receives the effects RoomEffectQueue hands out on the main thread, one at a time. Each member
 * does nothing unless overridden.
 */
interface IRoomEffectListener {
    fun onEffect(message: RoomEffectMessage) {}

    fun onGift(gift: GiftMsgInfo) {}

    fun onBigWin(info: RoomLuckyMultipleInfo) {}
}
