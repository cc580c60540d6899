/*
 * Click handler for the PK guide bubble: it hides the PK views, opens the more dialog and cancels
 * the guide job. It then reports a func_bubble_click event with the room id and with the tag,
 * follow and level values passed in at construction.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomBottomManagerPkGuideClick(
    private val manager: RoomBottomManager,
    private val tagInfo: String,
    private val isFollowed: Boolean,
    private val partyLevel: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java, view)
        manager.hidePkViews()
        val bottomListener = manager.bottomListener
        if (bottomListener != null) {
            val roomViewListener =  bottomListener as RoomViewBottomListener
            roomViewListener.showMoreDialog()
        }
        manager.pkGuideJob?.cancel()

        EventAgentWrapper.track(
            "func_bubble_click",
            "bubble_name" to "PK",
            "party_id" to manager.liveId,
            "tag_info" to tagInfo,
            "if_follow" to if (isFollowed || manager.isOwner()) "1" else "0",
            "party_level" to partyLevel.toString()
        )
    }
}
