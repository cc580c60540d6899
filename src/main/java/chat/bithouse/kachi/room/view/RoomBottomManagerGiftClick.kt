/*
 * Click handler for the bottom bar's gift button: it records the click for tracking, then reaches
 * the room view through the manager's bottom listener and opens the gift panel with
 * RoomGiftManager.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.room.manager.RoomGiftManager
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomBottomManagerGiftClick(private val manager: RoomBottomManager) : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java, view)
        val bottomListener = manager.bottomListener
        if (bottomListener != null) {
            // The listener is cast without a check, so it has to be a RoomViewBottomListener; a
            // null listener skips the whole panel step.
            val roomViewListener = bottomListener as RoomViewBottomListener
            val roomView = roomViewListener.roomView
            // If the room view has no gift manager, nothing opens.
            roomView.giftManager?.let { RoomGiftManager.openGiftPanel(it, roomView.context) }
        }
    }
}
