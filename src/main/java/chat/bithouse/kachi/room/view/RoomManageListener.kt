package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomManageManager

/**
 * [RoomView]'s listener for [RoomManageManager].
 */
internal class RoomManageListener(
    private val roomView: RoomView
) : RoomManageManager.ManageListener
