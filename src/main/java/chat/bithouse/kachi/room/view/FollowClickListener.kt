/*
 * Handles a tap on the header's follow control. It stops when room info is missing or the room is
 * already followed. Otherwise it logs a follow click event built from the room feed, then passes
 * control to the header manager's follow handling.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.databinding.RoomHeaderViewBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

/** 点击关注按钮；已关注（followRoom == 1）时不处理。 */
internal class FollowClickListener(
    private val headerManager: RoomHeaderManager,
    private val binding: RoomHeaderViewBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(FollowClickListener::class.java, view)
        val info = headerManager.roomInfo ?: return
        if (info.followRoom == 1) return
        // if_follow is the opposite of the button's selected state: selected reports "0" and
        // unselected reports "1".
        val selected = binding.ivAddFollow.isSelected
        val feed = info.feed
        // Only the first room tag is reported. A missing feed, an empty tag list or a null id each
        // become an empty string.
        val tagId = feed?.roomTags?.getOrNull(0)?.id ?: ""
        val liveId = feed?.liveid ?: ""
        EventAgentWrapper.track(
            "party_follow_click",
            Pair("party_id", liveId),
            Pair("tag_info", tagId),
            Pair("party_level", feed?.roomLevel?.toString() ?: ""),
            Pair("if_follow", if (selected) "0" else "1"),
            Pair("follow_from", "1"),
        )
        headerManager.onFollowClicked()
    }
}
