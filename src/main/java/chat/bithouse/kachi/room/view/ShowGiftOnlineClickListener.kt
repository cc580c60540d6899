/*
 * Records the tap for click tracking, then asks the header manager to show the gift online list
 * dialog.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

/** 房间在线礼物流榜单（点击）。 */
internal class ShowGiftOnlineClickListener(
    private val headerManager: RoomHeaderManager,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(ShowGiftOnlineClickListener::class.java, view)
        headerManager.showGiftOnlineDialog()
    }
}
