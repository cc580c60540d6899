/*
 * Click handler that reports the click and then calls MiscHelpers.openH5Url with the SVIP content
 * link resource, an empty argument array and null.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.MiscHelpers

object MyFragmentSvipClick : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentSvipClick::class.java, v);
        val ctx = BizUtils.app
        MiscHelpers.openH5Url(R.string.h5_svip_content_link, arrayOf<Any>(), null)
    }
}
