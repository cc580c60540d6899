package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo
import chat.bithouse.kachi.room.queue.IRoomEffectListener
import chat.bithouse.kachi.room.queue.RoomEffectMessage

/**
 * Plays what [chat.bithouse.kachi.room.queue.RoomEffectQueue] hands out through the manager: entry
 * effects, big gifts and big wins, each until its play time has passed.
 */
internal class RoomEffectManagerListener(
    private val manager: RoomEffectManager
) : IRoomEffectListener {
    override suspend fun onEffect(message: RoomEffectMessage) = manager.handleRoomEffect(message)

    override suspend fun onGift(gift: GiftMsgInfo) = manager.handlerGiftMsg(gift)

    override suspend fun onBigWin(info: RoomLuckyMultipleInfo) = manager.handlerBigWinMsg(info)
}
