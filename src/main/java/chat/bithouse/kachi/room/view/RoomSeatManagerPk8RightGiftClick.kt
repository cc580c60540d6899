/*
 * Click handler for the other gift button in the Pk8 layout. The click is tracked first, then the
 * uids on the right-hand seats, in seatUsers order with null uids and duplicates kept, go to
 * openGiftPanel as a new ArrayList.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomSeatManagerPk8RightGiftClick(
    val roomSeatManager: RoomSeatManager,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(RoomSeatManagerPk8RightGiftClick::class.java, view)
        // Collects uids on seats 3, 4, 7 and 8; with no listener set, nothing opens.
        val sendToUids = ArrayList<String?>(roomSeatManager.seatUsers.filter {
            it.seat == 3 || it.seat == 4 || it.seat == 7 || it.seat == 8
        }.map { it.uid })
        roomSeatManager.linkSeatListener?.openGiftPanel(sendToUids)
    }
}
