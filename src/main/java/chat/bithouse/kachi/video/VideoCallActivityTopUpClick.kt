/*
 * Click handler that tracks the tapped view and then sends GiftCharge built with false to the
 * activity's viewModel, skipping this when viewModel is null.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument

class VideoCallActivityTopUpClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityTopUpClick::class.java, it)
        activity.viewModel?.handleIntent(VideoCallIntent.GiftCharge(false))
    }
}
