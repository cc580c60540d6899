/*
 * Handles a tap on the room guide float's go action. It records the click, hides the float, and
 * sends a party_guide_click analytics event built from the RoomGuideInfo and tab name. It then
 * dispatches the guide's link.
 */
package chat.bithouse.kachi.main

import android.view.View

import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.api.RoomGuideInfo

import com.tordenix.rum.android.sdk.track.TrackInstrument

class MainActivityRoomGuideGoClick(
    private val activity: MainActivity,
    private val info: RoomGuideInfo,
    private val tabName: String,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        activity.hideRoomGuideFloat()
        // Each nullable field falls back to an empty string, so the event always carries all eight
        // keys. onlineCount is turned into text before that fallback.
        EventAgentWrapper.track(
            "party_guide_click",
            "party_id" to (info.roomInfo?.liveId ?: ""),
            "party_display_id" to (info.roomInfo?.outId ?: ""),
            "party_type" to (info.triggerRoomType ?: ""),
            "user_group" to (info.userType ?: ""),
            "round" to (info.receiveCount ?: ""),
            "caption" to (info.dotDescription ?: ""),
            "tab_name" to tabName,
            "user_cnt" to (info.roomInfo?.onlineCount?.toString() ?: ""),
        )
        // A null link becomes an empty string instead of skipping the dispatch.
        GlobalDispatchManager.dispatchUri(null, info.link.orEmpty())
    }
}
