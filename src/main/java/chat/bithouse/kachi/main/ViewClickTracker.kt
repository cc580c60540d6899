/*
 * Click callback that reports each clicked view through TrackInstrument.trackViewOnClick, passing
 * this tracker's class as the source.
 */
package chat.bithouse.kachi.main

import android.view.View
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ViewClickTracker : Function1<View, Unit> {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java, view)
        val app: MyApplication = BizUtils.app
    }
}
