/*
 * Singleton click listener that only records the tap with TrackInstrument and triggers no other
 * action.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

object TrackOnlyClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
    }
}
