/*
 * Click handler that records the click, then opens the current user's UserDetailActivity and sends
 * the personal-info analytics event.
 */
package chat.bithouse.kachi.main.my

import android.view.View

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

import com.tordenix.rum.android.sdk.track.TrackInstrument

class OnPersonalInfoClick(private val fragment: MyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(this.javaClass, it)
        fragment.activity?.let {
            // With no activity, or a finishing one, neither the screen opens nor the event is
            // sent.
            if (!it.isFinishing) {
                UserDetailActivity.start(it, BizUtils.getUid())
                EventAgentWrapper.track("homepage_personal_info_click")
            }
        }
    }
}
