package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomBackgroundManager

/**
 * [RoomView]'s listener for [RoomBackgroundManager].
 */
internal class RoomBackgroundListener(
    private val roomView: RoomView
) : RoomBackgroundManager.BackgroundListener
