package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomRedPacketManager

/**
 * Supplies the current room id to [RoomRedPacketManager].
 */
class RoomRedPacketListener(
    val roomView: RoomView
) : RoomRedPacketManager.RoomRedPacketListener {

    /**
     * Null until a view callback with an owner is attached.
     */
    override fun getRoomId(): String? {
        return roomView.roomViewCallback?.activity?.liveId
    }
}
