package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomBackgroundManager

/**
 * [RoomView]'s listener for [RoomBackgroundManager].
 */
class RoomViewBackgroundListener(
    val roomView: RoomView
) : RoomBackgroundManager.BackgroundListener
