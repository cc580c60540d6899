/*
 * A click handler for the my page that records the click with the tracking SDK and then starts the
 * coins screen.
 */
package chat.bithouse.kachi.main.my

import android.content.Intent
import android.view.View
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.main.my.wallet.MyCoinsActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

/** The coin module of the my page: opens the coins screen. */
object MyFragmentCoinsClick : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentCoinsClick::class.java, v)
        // The application context is used, so the launch does not depend on the fragment or its
        // host activity.
        IntentUtils.startIntent(BizUtils.app, Intent(BizUtils.app, MyCoinsActivity::class.java))
    }
}
