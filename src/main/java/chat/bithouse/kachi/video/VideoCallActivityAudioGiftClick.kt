/*
 * Click handler that tracks the tapped view and then asks the activity's viewModel, if present,
 * for ShowGiftDialog, the same intent VideoCallActivityGiftClick sends.
 */
package chat.bithouse.kachi.video

import android.view.View
import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.tordenix.rum.android.sdk.track.TrackInstrument

class VideoCallActivityAudioGiftClick(private val activity: VideoCallActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(VideoCallActivityAudioGiftClick::class.java, it)
        activity.viewModel?.handleIntent(VideoCallIntent.ShowGiftDialog)
    }
}
