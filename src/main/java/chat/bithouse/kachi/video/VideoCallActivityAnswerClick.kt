/*
 * Click handler that first tracks the tapped view through TrackInstrument and then sends
 * ClickAnswer to the activity's viewModel when one exists.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument

class VideoCallActivityAnswerClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityAnswerClick::class.java, it)
        activity.viewModel?.handleIntent(VideoCallIntent.ClickAnswer)
    }
}
