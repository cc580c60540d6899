/*
 * Handles picks in the profile dialog's more-actions sheet by action type code. It closes the
 * sheet first, then closes a seat link, opens a report, kicks the user in one of two modes, sends
 * a room silence request, or assigns a link. A null item or an unmatched code does nothing beyond
 * closing the sheet.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.SimpleBottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import chat.bithouse.kachi.room.request.RoomSilenceRequest

class ShowMoreMenuClickListener(
    private val dialog: RoomUserProfileDialog
) : SimpleBottomActionOnClickListener() {
    override fun onItemClick(item: BottomActionBean?, bottomDialog: BottomActionDialog?) {
        bottomDialog?.dismissAllowingStateLoss()
        when (item?.actionType) {
            116 -> {
                // A null userId is passed on as an empty string.
                dialog.userProfileListener?.closeLinkOnSeat(dialog.userId.orEmpty())
            }

            // 用户举报
            106 -> {
                dialog.openReport()
            }
            // 踢子房间
            110 -> {
                dialog.kickUser(false)
            }

            // 踢出本场
            118 -> {
                dialog.kickUser(true)
            }

            // 仅房间禁言
            109 -> {
                val listener = RoomUserProfileDialogSilenceRequestListener()
                RoomSilenceRequest().run {
                    liveId = ""
                    uid = ""
                    // liveId comes from the listener's manager and is null when no listener is
                    // set.
                    liveId = dialog.userProfileListener?.manager?.liveId
                    uid = dialog.userId
                    this.listener = listener
                    this.executeAlt()
                }
            }

            111 -> {
                dialog.userProfileListener?.let {
                    val userId = dialog.userId
                    // Nothing happens when userProfileListener, or any link in the chain down to
                    // bizLink, is null.
                    it.manager.listener?.roomView?.linkManager?.bizLink?.assignLinkIn(
                        -1, userId
                    )
                }
            }
        }
    }
}
