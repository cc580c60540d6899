/*
 * Bridges chat list callbacks to the fragment. Scrolling, or the list becoming visible with
 * messages loaded, triggers a report of the visible messages, and a user interaction hides the
 * soft keyboard while it is shown.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.im.view.ImChatListview

class ChatListListener(private val fragment: BizIMChatFragment1) : ImChatListview.ChatListCallback {
    override fun onListScrolled(recyclerView: RecyclerView?) {
        fragment.reportVisibleMessages()
    }

    override fun onListVisibilityChanged(recyclerView: RecyclerView?, changedView: View, visibility: Int) {
        // Reports only once the list is visible, and skips the report when the adapter holds no
        // messages.
        if (visibility == View.VISIBLE && recyclerView != null) {
            if (fragment.chatAdapter.data.isNotEmpty()) {
                fragment.reportVisibleMessages()
            }
        }
    }

    override fun onUserInteraction() {
        if (fragment.isKeyboardShown) {
            // The binding can be null once the view is gone, in which case nothing is hidden.
            fragment.binding?.let { safeBinding ->
                safeBinding.mainContainer.hideKeyboard(safeBinding.editTextInput)
            }
        }
    }
}
