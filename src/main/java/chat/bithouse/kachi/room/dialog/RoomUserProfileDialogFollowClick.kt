/*
 * Handles the follow button for a user who is not yet followed. A blocked user first gets a tip
 * dialog that names them, and its listener receives the user id. Any other user is followed at
 * once. A null or empty uid, or an already followed user, does nothing.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.user.manager.BizUserFollowManager
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomUserProfileDialogFollowClick(private val dialog: RoomUserProfileDialog) : Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: android.view.View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        val userId = dialog.userInfo?.uid
        if (!userId.isNullOrEmpty()) {
            val userInfo = dialog.userInfo
            if (userInfo != null && !userInfo.followed) {
                // A blocked user is never followed directly from here. The follow can only happen
                // through the tip dialog's listener.
                if (userInfo.blocked) {
                    // 拉黑
                    val builder = TipDialogBuilder.create(dialog.requireContext())
                    builder.text = StringUtils.getString(R.string.follow_blocked_tip, dialog.userInfo?.nickname)
                    builder.cancelText = StringUtils.getString(R.string.biz_audio_replace_cancel_text)
                    builder.listener = OnFollowClickedListener(userId)
                    builder.show()
                } else {
                    BizUserFollowManager.follow(userId, null)
                }
            }
        }
    }
}
