package chat.bithouse.kachi.room.view

import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.room.manager.RoomMoreManager

/**
 * Supplies [RoomMoreManager] with the parent [RoomView]'s fragment manager.
 */
class RoomViewMoreListener(
    val roomView: RoomView
) : RoomMoreManager.RoomMoreListener {

    /**
     * Null before a view callback is set, and RoomBottomListener then leaves the more dialog
     * unshown.
     */
    override fun getFragmentManager(): FragmentManager? {
        return roomView.roomViewCallback?.fragmentManager
    }
}
