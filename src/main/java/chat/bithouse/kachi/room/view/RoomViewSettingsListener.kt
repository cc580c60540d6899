package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.manager.RoomFeatureSettingsManager

/**
 * [RoomView]'s listener for [RoomFeatureSettingsManager].
 */
class RoomViewSettingsListener(
    val roomView: RoomView
) : RoomFeatureSettingsManager.SettingsListener
