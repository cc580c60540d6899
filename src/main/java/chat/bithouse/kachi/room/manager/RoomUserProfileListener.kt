/*
 * Connects actions from the user profile dialog to the room's managers. Each action reaches them
 * through manager.listener.roomView. When any link in that chain is null, the query methods return
 * false or null and the actions do nothing. Permission checks go to the permission manager, and
 * seat lookups and closing a link go through the seat and link managers. sendGiftTo first closes
 * any open online-gift dialog and then opens the gift panel for the chosen user, while
 * handleUserAction adds an @mention from a coroutine.
 */
package chat.bithouse.kachi.room.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.room.dialog.RoomGiftOnlineDialog
import chat.bithouse.kachi.room.view.sayAtSome
import kotlinx.coroutines.launch

class RoomUserProfileListener(val manager: RoomUserProfileManager) {

    fun hasPermission(permission: String?): Boolean {
        // False when there is no room view or permission manager, as well as when the permission
        // is not held.
        return manager.listener?.roomView?.permissionManager?.hasPermission(permission) ?: false
    }

    fun isAdmin(): Boolean {
        return manager.listener?.roomView?.permissionManager?.isAdmin() ?: false
    }

    fun getSeatContent(uid: String?): BizMsgLinkInfo.ContentsBean? {
        // Null when the uid has no seat view.
        return manager.listener?.roomView?.seatManager?.findSeatViewByUid(uid)?.model
    }

    fun closeLinkOnSeat(uid: String) {
        manager.listener?.let {
            val roomView = it.roomView
            val seatView = roomView.seatManager?.findSeatViewByUid(uid)
            // Nothing is sent when the user has no seat or the seat has no link id.
            val linkId = seatView?.model?.content?.link_id ?: return
            roomView.linkManager?.bizLink?.endLinkRequest(linkId)
        }
    }

    /**
     * Returns true only when the gift panel was actually opened. A missing room view, a null user,
     * PR mode or a missing gift manager all give false.
     */
    fun sendGiftTo(user: BizUserInfo?): Boolean {
        val roomView = manager.listener?.roomView ?: return false
        if (user == null) {
            return false
        }
        if (roomView.isPrMode()) {
            return false
        }
        val giftManager = roomView.giftManager ?: return false
        //关闭房间内打开的礼物面板，跳转送礼
        val headerManager = roomView.headerManager
        if (headerManager != null) {
            // Uses the header's stored reference first, then falls back to finding the dialog by
            // tag in the activity's fragment manager.
            var dialog = headerManager.dialogRef?.get()
            val tag = "RoomGiftOnlineDialog"
            if (dialog == null) {
                dialog = ((headerManager.context) as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(tag) as? RoomGiftOnlineDialog
            }
            if (dialog != null) {
                dialog.dismissLocked = true
                dialog.dismissAllowingStateLoss()
            }
            // Cleared even when no dialog was found.
            headerManager.dialogRef = null
        }
        // The panel target is built from the profile user's uid, nickname, avatar and gender.
        RoomGiftManager.openGiftPanel(giftManager, roomView.context, BizGiftPlayerInfo().apply {
            uid = user.uid
            nickname = user.nickname
            avatar = user.avatar
            gender = user.gender
        })
        return true
    }

    /** 邀请上麦：opens the seat picker for the user. */
    fun inviteToMic(uid: String?) {
        manager.listener?.displayApplyInviteDialog(uid)
    }

    /** 跟他说：opens the room keyboard with an @mention of the user. */
    fun handleUserAction(user: BizUserInfo) {
        val roomView = manager.listener?.roomView ?: return
        // Runs in the manager's lifecycle scope, so the coroutine is cancelled when that lifecycle
        // is destroyed.
        manager.lifecycleOwner.lifecycleScope.launch { roomView.sayAtSome(user) }
    }
}
