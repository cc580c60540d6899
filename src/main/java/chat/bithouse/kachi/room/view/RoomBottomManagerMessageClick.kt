/*
 * Click handler for the message button: it closes any open gift panel, builds a
 * RoomConversationsDialog with a MsgDialogInterceptor over the manager as its gift interceptor,
 * and shows it on the room view's fragment manager.
 */
package chat.bithouse.kachi.room.view

import android.os.Bundle
import android.view.View
import chat.bithouse.kachi.room.dialog.RoomConversationsDialog
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomBottomManagerMessageClick(private val manager: RoomBottomManager) : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java, view)
        (manager.bottomListener as? RoomViewBottomListener)?.roomView?.giftManager?.giftDialog?.setPanelVisible(false)
        val messageDialog = RoomConversationsDialog().apply {
            arguments = Bundle()
            // Gift messages go to the room's effect queue while the dialog is open.
            giftInterceptor = MsgDialogInterceptor(manager)
        }
        // The dialog is built before these checks, so with no listener or no fragment manager it
        // is created but never shown.
        manager.bottomListener?.let {
            val roomViewListener =it as RoomViewBottomListener
            val fragmentManager = roomViewListener.roomView.roomViewCallback?.fragmentManager
            if (fragmentManager != null) {
                messageDialog.show(fragmentManager, "RoomConversationsDialog")
            }
        }
    }
}
