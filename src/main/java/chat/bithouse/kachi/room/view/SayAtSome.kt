/*
 * Opens the room keyboard, prefilled to reply to a user, after a 300 ms suspend.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import kotlinx.coroutines.delay

internal suspend fun RoomView.sayAtSome(userInfo: BizUserInfo) {
    delay(300)
    keyboardDialog?.replyId = userInfo.uid
    keyboardDialog?.apply {
        // The trailing space separates the mention from what the user types next.
        pendingText = "@${userInfo.nickname} "
        binding?.editComment?.setText(pendingText)
    }
    roomViewCallback?.fragmentManager?.let {
        keyboardDialog?.show(it, "RoomKeyboardDialog")
    }
}
