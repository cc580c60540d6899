/*
 * Full-height bottom dialog that shows the conversation list and, after a click, a chat page over
 * it in im_chat_container. goConversationFragment shows the list and hides the chat page.
 * ConversationFragmentCallback opens a chat and RoomConversationsImClickListener returns to the
 * list, both through this dialog's public fields. Those fields are cleared on dismiss.
 */
package chat.bithouse.kachi.room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.biz.im.BizBaseImFragment
import chat.bithouse.kachi.main.message.conversation.IMConversationFragment

class RoomConversationsDialog : BottomShowDialogFragment() {

    var conversationFragment: IMConversationFragment? = null
    var imChatFragment: BizBaseImFragment? = null
    var container: ConstraintLayout? = null
    var giftInterceptor: ((GiftMsgInfo) -> Boolean)? = null

    override fun afterViews() {
        // Pads the content's bottom by the window's bottom inset so nothing is drawn under that
        // area.
        dialog?.window?.decorView?.setWindowInsetsListener { insets ->
            findView<View>(R.id.cl_content)
                ?.setPadding(0,0,0,insets.bottom)
        }

        //chat page
        container = findView<ConstraintLayout>(R.id.im_chat_container)

        // Tapping the blank view closes the dialog.
        findView<View>(R.id.v_blank)?.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun goConversationFragment() {
        // Reuses the cached list fragment when one exists; the first call creates it, caches it
        // and wires the click callback that opens a chat.
        val fragment = this.conversationFragment ?: IMConversationFragment.newInstance(2).apply {
            this@RoomConversationsDialog.conversationFragment = this
            conversationListener = ConversationFragmentCallback(this@RoomConversationsDialog)
        }
        childFragmentManager.beginTransaction().apply {
            replace(R.id.conversations_container, fragment)
        }.commit()

        this.container?.visibility = View.GONE
    }

    override fun getDialogTag(): String = "RoomConversationsDialog"

    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_conversations
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With these references dropped, the next showing builds a fresh list, and giftInterceptor
        // must be assigned again.
        this.conversationFragment = null
        this.imChatFragment = null
        this.giftInterceptor = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        goConversationFragment()
    }
}
