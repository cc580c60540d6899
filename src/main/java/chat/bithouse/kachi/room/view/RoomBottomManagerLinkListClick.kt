/*
 * Click handler that records the click, then opens the room's link list dialog through the room
 * view's link manager, passing true.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomBottomManagerLinkListClick(private val manager: RoomBottomManager) : (View) -> Unit {

    override fun invoke(view: View) {

        TrackInstrument.trackViewOnClick(this::class.java, view)
        val bottomListener = manager.bottomListener
        if (bottomListener != null) {
            // This cast throws ClassCastException when the bottom listener is not a
            // RoomViewBottomListener.
            val roomViewListener = bottomListener as RoomViewBottomListener
            val roomView = roomViewListener.roomView
            // No dialog appears when the listener, linkManager or bizLink is null.
            roomView.linkManager?.bizLink?.showLinkListDialog(true)
        }

    }
}
