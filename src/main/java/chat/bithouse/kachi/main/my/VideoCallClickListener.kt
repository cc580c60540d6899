/*
 * Decides what tapping video call on a profile does. A profile with hidden info only gets a toast.
 * Otherwise the activity's intimacy info chooses among a lock dialog, a status dialog with a fixed
 * or supplied message, and a direct call. Status dialogs are shown through the activity's
 * showVideoStatusDialog. Confirming the lock dialog runs ProfileLockConfirmAction, which opens a
 * chat.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.intimate.BizBaseIntimateLockDialog
import unnamed.MiscUtils

class VideoCallClickListener(private val activity: UserDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val info = activity.userInfo
        // A null user info makes this comparison false, so a profile that has not loaded goes on
        // to the state check.
        if (info?.isHideInfo == true) {
            MiscUtils.showFormattedToast(R.string.svip_yingsi_shiping)
            return
        }
        // Branches on the ordinal of the video call state
        when (activity.intimacyInfo.videoCallState().ordinal) {
            1 -> {
                // The dialog fragment is not committed while the activity is finishing.
                if (!activity.isFinishing) {
                    BizBaseIntimateLockDialog().apply {
                        contentText = StringUtils.getString(
                            R.string.video_call_lock_popup_desc_profile,
                            this@VideoCallClickListener.activity.intimacyInfo.videoIntimacy
                        )
                        showExtraTip = false
                        title = StringUtils.getString(R.string.call_popup_title)
                        confirmText = StringUtils.getString(R.string.video_call_lock_popup_confirm_profile)
                        onConfirm = ProfileLockConfirmAction(this@VideoCallClickListener.activity)
                    }.commitFragment(activity.supportFragmentManager, null)
                }
            }
            3 -> {
                activity.showVideoStatusDialog(StringUtils.getString(R.string.shipin_call_off_desc))
            }
            4 -> {
                activity.showVideoStatusDialog(StringUtils.getString(R.string.shipin_call_ban_self_desc))
            }
            5 -> {
                activity.showVideoStatusDialog(StringUtils.getString(R.string.shipin_call_ban_target_desc))
            }
            2 -> {
                // A null or blank message shows no dialog, so the tap has no visible effect.
                activity.intimacyInfo.videoInvalidToast?.takeIf { it.isNotBlank() }?.let {
                    activity.showVideoStatusDialog(it)
                }
            }
            else -> {
                // Ordinal 0, and any ordinal not listed above, starts the video call directly.
                RouterConfig.Video.openVideoCall(activity.targetUid.orEmpty(), videoSource = "2")
            }
        }
    }
}
