/*
 * Assigns a picked user's uid to the fixed seat index through bizLink; does nothing if the link
 * manager or bizLink is null.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

internal class InviteUserToSeatCallback(
    private val roomView: RoomView,
    private val seatIndex: Int,
) : (BizUserInfo) -> Unit {

    override fun invoke(info: BizUserInfo) {
        roomView.linkManager?.apply {
            bizLink?.assignLinkIn(seatIndex, info.uid)
        }
    }
}
