package chat.bithouse.kachi.room

import androidx.fragment.app.FragmentManager

/**
 * What [chat.bithouse.kachi.room.view.RoomView] needs from the hosting [RoomActivity].
 */
interface RoomViewCallback {
    val fragmentManager: FragmentManager

    val liveId: String?

    /** The host activity; its roomInfo and liveId describe the room shown. */
    val activity: RoomActivity
}
