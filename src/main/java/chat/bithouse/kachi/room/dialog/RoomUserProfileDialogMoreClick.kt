/*
 * Handles the More button. An admin viewing anyone but the room owner gets a bottom action menu.
 * The menu always has report, plus kick, permanent kick and silence entries as the listener's
 * permissions allow. ShowMoreMenuClickListener, given this dialog, receives the menu's clicks.
 * Everyone else tracks click name 7 and goes straight to the dialog's report flow.
 */
package chat.bithouse.kachi.room.dialog

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomUserProfileDialogMoreClick(private val dialog: RoomUserProfileDialog) : Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: android.view.View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        // 有管理权限且对方不是房主时弹出操作菜单
        if (dialog.userProfileListener?.isAdmin() ?: false
            && dialog.userProfileListener?.manager?.listener?.roomView?.isOwner(dialog.userId) != true
        ) {
            // Leaves with no menu and no report when user info is missing or the dialog has no
            // context, because requireContext would throw.
            if (dialog.userInfo == null || dialog.context == null) return
            BottomActionDialogBuilder(dialog.requireContext()).apply {
                // Report is the only action that is always added to the menu.
                addAction(106, cancelColor, R.drawable.ic_bottom_action_report, StringUtils.getString(R.string.mingpian_jubao_rukou))
                // Each kick or silence entry also needs the profile not to be the viewer's own
                // uid, so an admin cannot target themselves.
                if (dialog.userProfileListener?.hasPermission("kick_temporary") == true && !TextUtils.equals(BizUtils.getUid(), dialog.userId)) {
                    addAction(110, cancelColor, R.drawable.ic_bottom_action_kick, StringUtils.getString(R.string.mingpian_tichu_rukou))
                }
                if (dialog.userProfileListener?.hasPermission("kick") == true && !TextUtils.equals(BizUtils.getUid(), dialog.userId)) {
                    // The permanent kick uses a red colour, while every other entry uses
                    // cancelColor.
                    addAction(118, BizUtils.getApp().getColor(R.color.color_red_ff3c5f), R.drawable.ic_bottom_action_kick_permanent, StringUtils.getString(R.string.mingpian_tichufangjian_rukou))
                }
                if (dialog.userProfileListener?.hasPermission("silence") == true && !TextUtils.equals(BizUtils.getUid(), dialog.userId)) {
                    addAction(109, cancelColor, R.drawable.ic_bottom_action_silence, StringUtils.getString(R.string.jinzhi_fayan_wenan))
                }
                clickListener = ShowMoreMenuClickListener(dialog)
            }.show()
        } else {
            // Reached by non-admins, or by admins viewing the room owner. It tracks the click
            // before opening the report.
            EventAgentWrapper.track("party_info_card_click", "click_name" to "7")
            dialog.openReport()
        }
    }
}
