package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.room.manager.RoomGiftManager
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * Opens the gift panel. Does nothing without a listener or giftManager.
 */
class RoomBottomManagerGiftClick(private val manager: RoomBottomManager) : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java, view)
        val listener1 = manager.bottomListener
        if (listener1 != null) {
            // This cast requires a RoomViewBottomListener, or it throws ClassCastException.
            val listener11 = listener1 as RoomViewBottomListener
            val roomView = listener11.roomView
            roomView.giftManager?.let { RoomGiftManager.openGiftPanel(it, roomView.context) }
        }
    }
}
