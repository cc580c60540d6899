/*
 * Records the tap for click tracking, then has the header manager open the room's more dialog.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

/** 打开房间更多弹窗。 */
internal class ShowRoomMoreClickListener(
    private val headerManager: RoomHeaderManager,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(ShowRoomMoreClickListener::class.java, view)
        headerManager.showRoomMoreDialog()
    }
}
