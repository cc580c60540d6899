/*
 * Click handler that reports the click and opens the level page url through the JumpUtils.H5Inner
 * builder.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument

object MyFragmentLevelPageClick : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentLevelPageClick::class.java, v);
        val ctx = BizUtils.app
        // The url is resolved from the string resource, and isDart is set to false on the builder
        // before start(null) launches it with no context.
        JumpUtils.H5Inner.ofUrl(StringUtils.getString(R.string.h5_level_url))
            .apply { isDart = false }
            .start(null)
    }
}
