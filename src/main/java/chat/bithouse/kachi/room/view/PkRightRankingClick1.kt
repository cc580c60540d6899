/*
 * On click, opens the profile whose uid is stored in the tag of the first right PK ranking image.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.databinding.RoomLinkViewSeatPkBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class PkRightRankingClick1(private val binding: RoomLinkViewSeatPkBinding, private val seatManager: RoomSeatManager) : (View) -> Unit {
    override fun invoke(view: View) {
        // The click is tracked before the tag check, so clicks on an empty or blank-tagged slot
        // still count but open nothing.
        TrackInstrument.trackViewOnClick(PkRightRankingClick1::class.java, view)
        (binding.ivRightRanking1.tag as? String)?.takeIf { it.isNotBlank() }?.let { uid ->
            seatManager.linkSeatListener?.openUserProfile(uid)
        }
    }
}
