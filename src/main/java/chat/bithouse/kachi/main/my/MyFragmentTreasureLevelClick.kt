/*
 * A click handler that records the click for tracking and then opens the treasure level screen
 * through the given MyFragment.
 */
package chat.bithouse.kachi.main.my

import android.content.Intent
import android.view.View
import chat.bithouse.kachi.level.TreasureLevelActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * Keeps the fragment, not its activity, so each click reads the host current at that moment.
 */
class MyFragmentTreasureLevelClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentTreasureLevelClick::class.java, v);
        val activity = fragment.activity
        // Fragment.startActivity requires the fragment to be attached to its host activity.
        fragment.startActivity(Intent(activity, TreasureLevelActivity::class.java))
    }
}
