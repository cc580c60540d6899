/*
 * Click handler that reports the click and then opens UserEditActivity from the fragment's
 * activity.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

class MyFragmentProfileEditClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentProfileEditClick::class.java, v);
        // Navigation is skipped when the activity is null or already finishing.
        if (null != fragment.activity && fragment.activity?.isFinishing != true) {
            UserEditActivity.start(fragment.activity)
        }
    }
}
