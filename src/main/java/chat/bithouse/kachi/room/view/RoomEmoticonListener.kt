package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomEmoticonManager

/**
 * [RoomView]'s listener for [RoomEmoticonManager].
 */
internal class RoomEmoticonListener(
    private val roomView: RoomView
) : RoomEmoticonManager.EmoticonListener
