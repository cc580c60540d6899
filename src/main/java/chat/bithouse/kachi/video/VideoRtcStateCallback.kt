/*
 * Passes each RTC state update to the activity's ViewModel as an OnRtcState intent, and drops it
 * while the ViewModel is null.
 */
package chat.bithouse.kachi.video

import chat.bithouse.kachi.video.bean.VideoCallIntent
import com.midazo.data.BizVideoRtcState

/**
 * RTC 状态回调
 */
class VideoRtcStateCallback(private val activity: VideoCallActivity) : Function1<BizVideoRtcState, Unit> {
    override fun invoke(rtcState: BizVideoRtcState) {
        activity.viewModel?.handleIntent(VideoCallIntent.OnRtcState(rtcState))
    }
}
