/*
 * Handles a tap on the video call screen: it records the clicked view with TrackInstrument, then
 * sends AddFollow to the activity's viewModel, or does nothing more when viewModel is null.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument

class VideoCallActivityAddFollowClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityAddFollowClick::class.java, it)
        activity.viewModel?.handleIntent(VideoCallIntent.AddFollow)
    }
}
