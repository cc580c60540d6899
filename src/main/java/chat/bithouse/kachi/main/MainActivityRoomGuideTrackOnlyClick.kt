/*
 * A click handler that records the tap with the tracking SDK and does nothing more.
 */
package chat.bithouse.kachi.main

import android.view.View

import com.tordenix.rum.android.sdk.track.TrackInstrument

object MainActivityRoomGuideTrackOnlyClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
    }
}
