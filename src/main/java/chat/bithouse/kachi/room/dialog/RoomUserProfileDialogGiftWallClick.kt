/*
 * Handles a click on the profile card's gift wall entry: it logs party_info_card_click with
 * click_name 2, then starts the gift wall for the card's user and nickname.
 */
package chat.bithouse.kachi.room.dialog

import android.content.Context
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.activity.GiftWallActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * The gift wall activity is started from this context, not from the dialog.
 */
class RoomUserProfileDialogGiftWallClick(private val dialog: RoomUserProfileDialog, private val context: Context) : Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: android.view.View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        // Tracks and opens the gift wall only when both id and nickname are non-blank.
        if (!dialog.userId.isNullOrBlank() && !dialog.nickname.isNullOrBlank()) {
            EventAgentWrapper.track("party_info_card_click", "click_name" to "2")
            GiftWallActivity.start(context, dialog.userId ?: "", dialog.nickname ?: "")
        }
    }
}
