package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.room.dialog.GiftPanelOpenRequest

/**
 * 连接座位监听器
 * 负责处理连接座位相关操作（查看用户资料、打开礼物面板等）
 */
class RoomViewLinkSeatListener(val roomView: RoomView) {
    /**
     * 打开用户资料
     * 显示指定用户的详细资料页面
     * @param uid 要查看的用户ID
     */
    fun openUserProfile(uid: String) {
        // The profile is opened from a user info that holds only the uid. The "5" is passed
        // through unchanged.
        val info = BizUserInfo().apply {
            this.uid = uid
        }
        roomView.userProfileManager?.showUserProfile(info, "5")
    }

    /**
     * 打开礼物面板
     * 允许用户选择并赠送礼物给其他用户
     * @param receiverUids 接收礼物的用户ID列表
     */
    fun openGiftPanel(receiverUids: ArrayList<String?>?) {
        // This does nothing when giftManager is null.
        roomView.giftManager?.showGiftPanel(roomView.context, GiftPanelOpenRequest(selectedUids = receiverUids?.filterNotNull().orEmpty()), true)
    }
}
