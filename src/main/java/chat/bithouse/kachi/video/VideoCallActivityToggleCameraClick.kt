/*
 * Click handler that tracks the tapped view and then sends ToggleCamera to the activity's
 * viewModel, skipping the intent when viewModel is null.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument

class VideoCallActivityToggleCameraClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityToggleCameraClick::class.java, it)
        activity.viewModel?.handleIntent(VideoCallIntent.ToggleCamera)
    }
}
