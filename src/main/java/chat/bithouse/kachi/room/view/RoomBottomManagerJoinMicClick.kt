/*
 * Click handler for the bottom bar's join-mic button. It records the click, then asks the room
 * view's link manager to try linking with -1.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomBottomManagerJoinMicClick(private val manager: RoomBottomManager) : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java, view)
        val bottomListener = manager.bottomListener
        if (bottomListener != null) {
            // This cast throws ClassCastException if bottomListener is any other listener type.
            val roomViewListener = bottomListener as RoomViewBottomListener
            val roomView = roomViewListener.roomView
            // Does nothing when the listener or linkManager is null.
            roomView.linkManager?.tryLink(-1)
        }
    }
}
