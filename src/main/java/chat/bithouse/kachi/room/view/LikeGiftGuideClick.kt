/*
 * Handles a click on a guide bubble by hiding the like views and logging a func_bubble_click event
 * that carries the bubble name and room details.
 */
package chat.bithouse.kachi.room.view

import android.view.View

import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

import com.tordenix.rum.android.sdk.track.TrackInstrument

class LikeGiftGuideClick(private val manager: RoomBottomManager, private val bubbleName: String) : Function1<View, Unit> {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java,view)
        manager.hideLikeViews()
        // tag_info is the first room tag's id. if_follow is "1" when the user follows the room or
        // is the owner. party_level defaults to 0.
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
