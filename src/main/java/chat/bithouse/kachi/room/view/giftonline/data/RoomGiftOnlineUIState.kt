/*
 * Pairs a user with an optional count that defaults to null.
 */
package chat.bithouse.kachi.room.view.giftonline.data

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class RoomGiftOnlineUIState(
    val user: BizUserInfo,
    val count: Int? = null
)
