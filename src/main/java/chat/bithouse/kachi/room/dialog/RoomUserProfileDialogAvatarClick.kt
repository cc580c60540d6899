/*
 * Records a click on the profile dialog's avatar. If user info has loaded, it logs an analytics
 * event and opens that user's detail screen.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.UserDetailActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomUserProfileDialogAvatarClick(private val dialog: RoomUserProfileDialog) :
    (View) -> Unit {
    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(RoomUserProfileDialogAvatarClick::class.java, v)
        // Until the profile request fills userInfo, only the click is recorded.
        val userInfo = dialog.userInfo ?: return
        EventAgentWrapper.onEvent("party_info_card_click", "click_name" to "1")
        UserDetailActivity.start(dialog.activity, userInfo.uid)
    }
}
