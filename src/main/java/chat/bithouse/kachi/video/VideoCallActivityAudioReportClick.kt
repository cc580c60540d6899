/*
 * Click handler that tracks the tapped view and then sends Report to the activity's viewModel if
 * present, the same intent VideoCallActivityReportClick sends.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument

class VideoCallActivityAudioReportClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityAudioReportClick::class.java, it)
        activity.viewModel?.handleIntent(VideoCallIntent.Report)
    }
}
