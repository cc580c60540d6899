/*
 * Click handler for the upgrade guide: it always sends the analytics event, then either shows a
 * verification dialog or opens the rating page in the in-app H5 view.
 */
package chat.bithouse.kachi.main.my

import android.view.View

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.appendQueryParams
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.baseui.dialog.verification.VerificationDialog
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

import com.tordenix.rum.android.sdk.track.TrackInstrument

class OnUpgradeGuideClick(private val fragment: MyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(this.javaClass, it)
        EventAgentWrapper.track("upgrade_guide_click")
        val userInfo = fragment.userInfo
        // A null userInfo, or a false checkTextLabelVerifyDialog result, takes the H5 branch.
        if (userInfo != null && userInfo.checkTextLabelVerifyDialog()) {
            val activity = fragment.activity
            // When the fragment has no activity, the dialog is not shown and the H5 page is not
            // opened either.
            activity?.let {
                VerificationDialog().apply {
                    content = StringUtils.getString(R.string.renzheng_pingji_renzhi)
                    expFrom = "7"
                }.showSafely(it.supportFragmentManager, "VerificationDialog")
            }
        } else {
            BizUtils.app
            // The rating link gets the query parameter source=1 appended before the page starts.
            JumpUtils.H5Inner.ofUrl(
                StringUtils.getString(R.string.h5_rating_content_link).appendQueryParams(
                    mapOf("source" to "1")
                )
            ).start(null)
        }
    }
}
