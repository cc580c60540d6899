/*
 * Reports a click on a red-packet prize user to the adapter listener, turning the prize user into
 * a BizUserInfo with a localized nickname.
 */
package chat.bithouse.kachi.room.view.gradual.adapter

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.room.data.RoomRedPacketPrizeUser

class ChatRoomHotPrizeClick(
    private val prizeUser: RoomRedPacketPrizeUser,
    private val adapter: ChatAdapter
) : () -> Unit {
    override fun invoke() {
        // A missing user or a uid of 0 ends here, so no click is reported.
        if (prizeUser.user?.uid == null || prizeUser.user?.uid == 0) return
        
        val bizUser = BizUserInfo()
        // The numeric uid becomes a string, so 123 becomes "123".
        bizUser.uid = prizeUser.user?.uid.toString()
        bizUser.nickname = prizeUser.user?.nicknameLang?.getLocalizedText()
        bizUser.avatar = prizeUser.user?.avatar
        bizUser.gender = prizeUser.user?.gender
        // An empty source tag is passed.
        adapter.listener?.onUserClick(bizUser, "")
    }
}
