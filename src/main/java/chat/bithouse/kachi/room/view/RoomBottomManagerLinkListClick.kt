package chat.bithouse.kachi.room.view

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomBottomManagerLinkListClick(private val manager: RoomBottomManager) : (View) -> Unit {

    override fun invoke(view: View) {

        TrackInstrument.trackViewOnClick(this::class.java, view)
        val listener1 = manager.bottomListener
        if (listener1 != null) {
            val listener11 = listener1 as RoomViewBottomListener
            val roomView = listener11.roomView
            // No dialog appears when the listener, linkManager or bizLink is null.
            roomView.linkManager?.bizLink?.showLinkListDialog(true)
        }

    }
}
