package chat.bithouse.kachi.biz.im

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.im.view.ImChatListview

class ChatListListener(private val fragment: BizIMChatFragment1) : ImChatListview.ChatListCallback {
    override fun onListScrolled(recyclerView: RecyclerView?) {
        fragment.reportVisibleMessages()
    }

    override fun onListVisibilityChanged(recyclerView: RecyclerView?, changedView: View, scrollState: Int) {
        // Reports only once scrolling has stopped, and skips the report when the adapter holds no
        // messages.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null) {
            if (fragment.chatAdapter.data.isNotEmpty()) {
                fragment.reportVisibleMessages()
            }
        }
    }

    override fun onUserInteraction() {
        // Any touch on the list hides the keyboard if it is open.
        if (fragment.isKeyboardShown) {
            fragment.binding?.let { safeBinding ->
                safeBinding.mainContainer.hideKeyboard(safeBinding.editTextInput)
            }
        }
    }
}
