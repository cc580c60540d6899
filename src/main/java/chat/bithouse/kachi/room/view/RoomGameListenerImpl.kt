package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomGameManager

class RoomGameListenerImpl(
    val roomView: RoomView
) : RoomGameManager.RoomGameListener {

    /**
     * Null until a view callback with an owner is attached.
     */
    fun getRoomId(): String? {
        return roomView.roomViewCallback?.activity?.liveId
    }
}
