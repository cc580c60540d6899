/*
 * Click handler that tracks the tapped view and then sends ToggleMute to the activity's viewModel
 * if present, the same intent VideoCallActivityMuteClick sends.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument

class VideoCallActivityAudioMuteClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityAudioMuteClick::class.java, it)
        activity.viewModel?.handleIntent(VideoCallIntent.ToggleMute)
    }
}
