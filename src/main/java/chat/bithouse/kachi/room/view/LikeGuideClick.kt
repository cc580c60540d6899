/*
 * Handles a click on a guide bubble by first hiding the like views, then logging a
 * func_bubble_click event with the bubble name and room details.
 */
package chat.bithouse.kachi.room.view

import android.view.View

import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

import com.tordenix.rum.android.sdk.track.TrackInstrument

class LikeGuideClick(private val manager: RoomBottomManager, private val bubbleName: String) : Function1<View, Unit> {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java,view)
        manager.hideLikeViews()
        // The event's room fields fall back to defaults when roomInfo or its feed is null, and
        // if_follow also counts the owner as following.
        EventAgentWrapper.track(
            "func_bubble_click",
            "bubble_name" to bubbleName,
            "party_id" to manager.liveId,
            "tag_info" to (manager.roomInfo?.feed?.roomTags?.getOrNull(0)?.id ?: ""),
            "if_follow" to (if (manager.roomInfo?.feed?.followStatus == true || manager.isOwner()) "1" else "0"),
            "party_level" to (manager.roomInfo?.feed?.roomLevel ?: 0).toString(),
        )
    }
}
