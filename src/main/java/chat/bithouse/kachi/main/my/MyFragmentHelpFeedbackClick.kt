/*
 * Click handler that reports the click, calls MiscHelpers.openH5Url with the help and feedback url
 * resource, and then logs an analytics event.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.MiscHelpers

object MyFragmentHelpFeedbackClick : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentHelpFeedbackClick::class.java, v);
        val ctx = BizUtils.app
        MiscHelpers.openH5Url(R.string.h5_help_feedback_url, arrayOf<Any>(), null)
        // Runs after the open call, so the event is logged only when openH5Url returns without
        // throwing.
        EventAgentWrapper.track("homepage_help_report_click")
    }
}
