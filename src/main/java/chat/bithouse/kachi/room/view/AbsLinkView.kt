/*
 * Declares the contract for a view of link seats: it shows link contents, lists its users, finds
 * seats by uid or position, toggles speaking indicators, clears seats and holds one seat listener.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.room.data.RoomGiftCountChangeMsgInfo

interface AbsLinkView {

    fun setVisible(visible: Boolean)

    /**
     * Contents may be null, so implementations must accept a missing value.
     */
    fun showLinkContents(contents: BizMsgLinkInfo.ContentsBean?)

    fun setListener(listener: RoomViewLinkSeatListener?)

    fun getListener(): RoomViewLinkSeatListener?

    fun getLinkUsers(): List<BizUserInfo>

    /**
     * 切换用户麦克风状态
     */
    fun setUserSpeaking(speak: Boolean, uid: String?)

    /**
     * 设置麦位说话中状态
     */
    fun setSeatSpeaking(speak: Boolean, seatPosition: Int)

    /**
     * The result is nullable, so callers must handle the case where no seat matches.
     */
    fun getSeatByUid(uid: String?): AbsLinkSeatView?

    /**
     * 获取指定 position 的麦位
     */
    fun getSeatAt(position: Int?): AbsLinkSeatView?

    /**
     * 重置所有麦位
     */
    fun reset()

    /**
     * 清理一个麦位
     */
    fun clearSeat(position: Int)

    /**
     * 麦位送礼
     */
    fun onGiftCountChanged(giftCountChangeInfo: RoomGiftCountChangeMsgInfo)

    /**
     * 应用用户资源
     */
    fun applyUserResource(uid: String, res: String)

    /**
     * Setup views.
     */
    fun onCreate()
}
