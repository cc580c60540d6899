package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomEmoticonManager

/**
 * [RoomView]'s listener for [RoomEmoticonManager].
 */
class RoomViewRoomEmoticonListener(
    val roomView: RoomView
) : RoomEmoticonManager.EmoticonListener
