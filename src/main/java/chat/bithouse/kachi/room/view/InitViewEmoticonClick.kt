/*
 * Records the click for tracking, then opens the room's emoticon dialog when the room view and its
 * emoticon manager exist.
 */
package chat.bithouse.kachi.room.view

import android.view.View

import com.tordenix.rum.android.sdk.track.TrackInstrument

class InitViewEmoticonClick(private val manager: RoomBottomManager) : Function1<View, Unit> {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java,view)
        manager.bottomListener?.roomView?.emoticonManager?.showEmoticonDialog()
    }
}
