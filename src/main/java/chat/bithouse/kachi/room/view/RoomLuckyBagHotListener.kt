/*
 * Implements the lucky-bag manager's listener by reading values from RoomView on every access.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomLuckyBagHotManager

/**
 * Supplies the current room id to [RoomLuckyBagHotManager].
 */
class RoomLuckyBagHotListener(
    val roomView: RoomView
) : RoomLuckyBagHotManager.RoomLuckyBagHotListener {

    /**
     * Null when the callback or its activity is missing.
     */
    override val roomId: String?
        get() = roomView.roomViewCallback?.activity?.liveId

    override val headerManager: RoomHeaderManager?
        get() = roomView.headerManager
}
