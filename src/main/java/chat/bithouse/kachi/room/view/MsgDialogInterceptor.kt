/*
 * Queues a gift message on RoomEffectManager and returns true when the room renders seats in
 * SURFACE mode and has an effect manager. Otherwise it returns false without handling the message.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo

class MsgDialogInterceptor(private val manager: RoomBottomManager) : Function1<GiftMsgInfo, Boolean> {
    override fun invoke(msg: GiftMsgInfo): Boolean {
        val room = manager.bottomListener?.roomView
        // A null room view makes this comparison false.
        if (room?.seatManager?.getRenderMode() == RoomAvatarFrameRenderMode.SURFACE &&
            room.effectManager != null
        ) {
            RoomEffectManager.addGiftMsg(msg)
            return true
        }
        return false
    }

}
