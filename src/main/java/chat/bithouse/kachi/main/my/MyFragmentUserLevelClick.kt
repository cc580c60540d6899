/*
 * A click handler that records the click for tracking and then opens the user level screen through
 * the given MyFragment.
 */
package chat.bithouse.kachi.main.my

import android.content.Intent
import android.view.View
import chat.bithouse.kachi.level.UserLevelActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

class MyFragmentUserLevelClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // Tracking runs before the launch, so the click is recorded even when starting the screen
        // fails.
        TrackInstrument.trackViewOnClick(MyFragmentUserLevelClick::class.java, v);
        val activity = fragment.activity
        // Fragment.startActivity requires the fragment to be attached to its host activity.
        fragment.startActivity(Intent(activity, UserLevelActivity::class.java))
    }
}
