/*
 * Click handler that tracks the tapped view and then sends ClickHangUp to the activity's viewModel
 * if present, the same intent the other hang-up handlers send.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument

class VideoCallActivityAudioHangUpClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityAudioHangUpClick::class.java, it)
        activity.viewModel?.handleIntent(VideoCallIntent.ClickHangUp)
    }
}
