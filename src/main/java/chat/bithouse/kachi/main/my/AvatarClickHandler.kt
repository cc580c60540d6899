/*
 * Click listener for the avatar: it logs the click, then calls the activity's editAvatar.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

class AvatarClickHandler(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(AvatarClickHandler::class.java, it)
        activity.editAvatar()
    }
}
