/*
 * Click handler for a gift button in the Pk8 layout. The click is tracked with TrackInstrument,
 * then the uids of the left-hand seats go to the link seat listener's openGiftPanel as a new
 * ArrayList.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomSeatManagerPk8LeftGiftClick(private val seatManager: RoomSeatManager) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(RoomSeatManagerPk8LeftGiftClick::class.java, view)
        // Only users on seats 1, 2, 5 and 6 are sent, in getSeatUsers order, with duplicates kept.
        val items = ArrayList<String?>(seatManager.seatUsers.filter { it.seat == 1 || it.seat == 2 || it.seat == 5 || it.seat == 6 }.map { it.uid })
        seatManager.linkSeatListener?.openGiftPanel(items)
    }
}
