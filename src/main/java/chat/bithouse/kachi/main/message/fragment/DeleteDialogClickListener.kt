/*
 * Handles a tap in the bottom action sheet for one conversation on an IMMessageSubBaseFragment.
 * The sheet is dismissed first, and then the item's actionType picks which fragment hooks run.
 * Types other than 1 and 2 only dismiss the sheet.
 */
package chat.bithouse.kachi.main.message.fragment

import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.SimpleBottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import chat.bithouse.kachi.biz.im.data.TConversation
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteDialogClickListener(
    private val fragment: IMMessageSubBaseFragment, private val conversation: TConversation
) : SimpleBottomActionOnClickListener() {

    override fun onItemClick(bean: BottomActionBean?, dialog: BottomActionDialog?) {
        if (bean == null) {
            return
        }
        dialog?.dismissAllowingStateLoss()
        when (bean.actionType) {
            // Type 1 asks the fragment to delete with no completion callback, so
            // onConversationDeleted is not triggered from here.
            1 -> {
                fragment.confirmDelete(conversation, null)
            }

            // For a pinned conversation, onConversationDeleted waits for confirmDelete to report
            // success and then a further 100 ms on the main dispatcher. An unpinned conversation
            // goes straight to onConversationDeleted without calling confirmDelete.
            2 -> {
                if (conversation.pinned) {
                    fragment.confirmDelete(conversation, object : IUIKitCallback<Long>() {
                        override fun onSuccess(data: Long?) {
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(100)
                                fragment.onConversationDeleted(conversation)
                            }

                        }
                    })
                } else {
                    fragment.onConversationDeleted(conversation)
                }
            }
        }
    }
}
