/*
 * Click handler that reports the click, shows a loading dialog on the owning fragment's context,
 * and then asks the fragment's mainVM for the daily sign-in info.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.galbedex.widget.RLoadingDialog

class MyFragmentCheckInClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentCheckInClick::class.java, v);
        RLoadingDialog.show(fragment.context, true)
        // The safe call skips the request when mainVM is null.
        fragment.mainVM?.requestDailySignInfo()
    }
}
