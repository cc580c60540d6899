/*
 * Click handler that tracks the tapped view and then sends ToggleWindow to the activity's
 * viewModel, skipping the intent when viewModel is null.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument

class VideoCallActivityToggleWindowClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityToggleWindowClick::class.java, it)
        activity.viewModel?.handleIntent(VideoCallIntent.ToggleWindow)
    }
}
