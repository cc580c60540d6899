/*
 * Records the click, then shows the room's keyboard dialog under the tag "RoomKeyboardDialog"
 * using the room callback's fragment manager.
 */
package chat.bithouse.kachi.room.view

import android.view.View

import com.tordenix.rum.android.sdk.track.TrackInstrument

class InitViewKeyboardClick(private val manager: RoomBottomManager) : Function1<View, Unit> {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java,view)
        // Only the tracking happens if the room view or its fragment manager is missing.
        val room = manager.bottomListener?.roomView ?: return
        val fragmentManager = room.roomViewCallback?.fragmentManager ?: return
        room.keyboardDialog?.show(fragmentManager, "RoomKeyboardDialog")
    }
}
