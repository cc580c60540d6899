/*
 * Click handler, typed as a (View) -> Unit function so it can serve as a view's click callback. It
 * reports the click to TrackInstrument, then calls MiscHelpers.openH5Url with the broker url
 * string resource, an empty argument array and null.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.MiscHelpers

object MyFragmentBrokerClick : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentBrokerClick::class.java, v);
        val ctx = BizUtils.app
        MiscHelpers.openH5Url(R.string.h5_broker_url, arrayOf<Any>(), null)
    }
}
