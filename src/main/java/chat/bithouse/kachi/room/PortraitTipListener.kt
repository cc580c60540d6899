/*
 * Handles the confirm dialog that offers portrait setup: confirm either opens PortraitSetActivity
 * directly or, when a jump target was supplied, dispatches that jump, and cancel just closes the
 * dialog.
 */
package chat.bithouse.kachi.room

import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.baseui.dialog.ConfirmDialog
import chat.bithouse.kachi.biz.baseui.dialog.ConfirmDialogListener
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.virtual.PortraitSetActivity

public class PortraitTipListener(private val jumpData:JumpData?,private val activity: RoomOnlineActivity) : ConfirmDialogListener {

    override fun onConfirm(dialog: ConfirmDialog) {
        // A null jumpData falls back to the fixed portrait setup screen.
        if (jumpData == null) {
            IntentUtils.startActivityClass(activity, PortraitSetActivity::class.java)
        } else {
            GlobalDispatchManager.dispatchJump(activity, jumpData)
        }
    }

    override fun onCancel(dialog: ConfirmDialog) {
        dialog.dismiss()
    }
}
