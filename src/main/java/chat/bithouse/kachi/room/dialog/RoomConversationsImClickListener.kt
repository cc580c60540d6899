package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.im.BizBaseImFragment

class RoomConversationsImClickListener(val dialog: RoomConversationsDialog) :
    BizBaseImFragment.SimpleListener() {
    /**
     * Hides the chat page and returns to the conversation list
     */
    override fun onClose() {
        with(dialog) {
            container?.visibility = View.GONE
            goConversationFragment()
            // The imChatFragment reference is kept after this call; only the dialog's onDismiss
            // clears it.
            imChatFragment?.onDestroy()
        }
    }

    /**
     * Passes a clicked gift message to the gift interceptor
     * @return the interceptor's result, false when none is set
     */
    override fun onGiftMsgClick(giftMsgInfo: GiftMsgInfo): Boolean {
        return dialog.giftInterceptor?.invoke(giftMsgInfo)?:false
    }
}
