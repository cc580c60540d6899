/*
 * Handles the refuse-call button. It tracks the click, then logs a refuse_video_click analytics
 * event, then sends ClickHangUp.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ActivityUtils

class VideoCallActivityRefuseCallClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityRefuseCallClick::class.java, it)
        val manager = RoomFloatManager.getInstance()
        // Both checks run on every click. The event is logged before the intent, so it is still
        // sent when viewModel is null.
        val hasRoomActivity = ActivityUtils.isActivityExistsInStack(RoomActivity::class.java)
        // "1" when floatView is non-null or the ActivityUtils.isActivityExistsInStack check on RoomActivity is true,
        // otherwise "2".
        val curr_surroundings =
            if (manager.floatViews.isNotEmpty() || hasRoomActivity) "1" else "2"
        EventAgentWrapper.track(
            "refuse_video_click", "curr_surroundings" to
                    curr_surroundings
        )
        // Refusing uses the same ClickHangUp intent as the hang-up and cancel buttons.
        activity.viewModel?.handleIntent(VideoCallIntent.ClickHangUp)
    }
}
