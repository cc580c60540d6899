/*
 * Handles a tap on the room guide float's close control. It records the click with the tracking
 * SDK, then has the activity hide the float.
 */
package chat.bithouse.kachi.main

import android.view.View

import com.tordenix.rum.android.sdk.track.TrackInstrument

class MainActivityRoomGuideCloseClick(private val activity: MainActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(javaClass, it)
        activity.hideRoomGuideFloat()
    }
}
