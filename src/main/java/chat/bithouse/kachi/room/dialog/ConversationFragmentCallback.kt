package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.im.BizIMChatFragment1
import chat.bithouse.kachi.biz.im.data.TConversation

/**
 * Holds the dialog; the conversation fragment is given one as its listener.
 */
class ConversationFragmentCallback(val dialog: RoomConversationsDialog) {
    /** Opens the chat with [conversation] in the dialog's chat page; closing it returns to the list. */
    fun onConversationClick(conversation: TConversation) = with(dialog) {
        val chat = BizIMChatFragment1.create(conversation.type.toLong(), conversation.targetId, conversation.showName, conversation.faceUrl, "room", true, false, null, null)
        chat.setSimpleListener(RoomConversationsImClickListener(this))
        imChatFragment = chat
        childFragmentManager.beginTransaction().replace(R.id.im_chat_container, chat).commit()
        container?.visibility = View.VISIBLE
    }
}
