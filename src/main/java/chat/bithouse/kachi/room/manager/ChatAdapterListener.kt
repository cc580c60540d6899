/*
 * Opens the clicked user's profile through the chat listener's room view, passing "2". If any link
 * in that chain is null, the click does nothing.
 */
package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class ChatAdapterListener(val manager: RoomChatManager) {

    fun onUserClick(useInfo: BizUserInfo, sourceName: String) {
        manager.chatListener?.roomView?.userProfileManager?.showUserProfile(useInfo, "2")
    }
}
