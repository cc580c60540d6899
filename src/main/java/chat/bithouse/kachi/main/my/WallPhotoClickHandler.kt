/*
 * Click listener for a photo-wall item: it logs the click, then opens the same editAvatar flow as
 * the avatar click.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

class WallPhotoClickHandler(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(WallPhotoClickHandler::class.java, it)
        activity.editAvatar()
    }
}
