/*
 * Runs a scroll check for RoomChatManager's message list. It clears the manager's scheduled flag,
 * then either posts a scroll to the newest message or, if the user has scrolled up, shows the
 * scroll-to-latest view.
 */
package chat.bithouse.kachi.room.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToLatestTask implements Runnable {
    public final RoomChatManager chatManager;

    public ScrollToLatestTask(RoomChatManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public final void run() {
        RoomChatManager chatManager = this.chatManager;
        // The flag is cleared before any early return, so it never stays set after this task has
        // run.
        chatManager.scrollScheduled = false;
        if (!chatManager.userScrolledUp) {
            RecyclerView list = chatManager.getRecyclerView();
            // The scroll is posted to the list's own message queue rather than run here. With no
            // list attached, nothing happens.
            if (list != null) list.post(chatManager::scrollToLatest);
            return;
        }
        // the user is reading older messages, so only show the hint
        View newMessageTipView = chatManager.getScrollToLatestView();
        if (newMessageTipView == null) {
            return;
        }
        newMessageTipView.setVisibility(View.VISIBLE);
    }
}
