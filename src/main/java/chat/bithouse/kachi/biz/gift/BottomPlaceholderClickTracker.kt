package chat.bithouse.kachi.biz.gift

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * Like SelectNumClickTracker, this reports a click under its own class name and performs no action.
 */
internal object BottomPlaceholderClickTracker : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(BottomPlaceholderClickTracker::class.java, view)
    }
}
