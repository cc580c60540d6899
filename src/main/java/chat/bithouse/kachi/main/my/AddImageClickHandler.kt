/*
 * Click listener for the add-image view: it logs the click with the tracking SDK, then forwards it
 * to the activity's imageAdapterListener.onAddImageClick.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

class AddImageClickHandler(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(AddImageClickHandler::class.java, it)
        activity.imageAdapterListener.onAddImageClick()
    }
}
