/*
 * Acts on the tip dialog's confirm button by sending a cancel-kick request for the chosen user,
 * with a DoRemoveBlacklistListener that updates the view when the reply arrives.
 */
package chat.bithouse.kachi.room.manager.manage.views

import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.room.manager.BlacklistCallback
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminBean
import chat.bithouse.kachi.room.request.RoomCancelKickRequest

class RemoveBlacklistTipListener(
    private val view: RoomManageBlacklistView,
    private val bean: RoomAdminBean
): SimpleTipDialogListener() {

    override fun onSure(dialog: TipDialog?) {

        val listener = DoRemoveBlacklistListener(
            view = view,
            bean = bean
        )

        RoomCancelKickRequest().apply {

            // This is null when no listener is set, and the cast throws if the listener is not a
            // BlacklistCallback.
            this.liveId = (view.blacklistListener as BlacklistCallback?)?.manager?.liveId
            this.uid = bean.uid
            this.listener = listener

        }.executeAlt()
    }
}
