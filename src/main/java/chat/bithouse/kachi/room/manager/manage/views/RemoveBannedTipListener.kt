/*
 * On confirm, sends a cancel-silence request for the chosen user and passes the reply to a
 * RemoveBannedRequestListener for the same view.
 */
package chat.bithouse.kachi.room.manager.manage.views

import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.room.manager.BanCallback
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminBean
import chat.bithouse.kachi.room.request.RoomCancelSilenceRequest

class RemoveBannedTipListener(val banView: RoomManageBanView, val bannedUser: RoomAdminBean) : SimpleTipDialogListener() {
    override fun onSure(dialog: TipDialog) {
        val listener = RemoveBannedRequestListener(banView, bannedUser)
        val request = RoomCancelSilenceRequest().apply {
            // The live id comes from casting banView.banListener to BanCallback; a null listener
            // or manager leaves it null.
            liveId = (banView.banListener as BanCallback?)?.manager?.liveId
            uid = bannedUser.uid
        }
        request.listener = listener
        request.executeAlt()
    }

}
