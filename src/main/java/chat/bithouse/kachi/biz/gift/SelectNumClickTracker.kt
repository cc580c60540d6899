/*
 * Click listener that only records the click with the tracking SDK and changes no view state.
 */
package chat.bithouse.kachi.biz.gift

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal object SelectNumClickTracker : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(SelectNumClickTracker::class.java, view)
    }
}
