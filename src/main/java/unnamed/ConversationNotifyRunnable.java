/*
 * Notifies the listeners registered on the IM object about one conversation: kind 0 walks the
 * change listeners, and any other kind walks the delete listeners. Each listener is cast to the
 * conversation fragment's concrete listener class, and the fragment that owns it refreshes its
 * list with a diff for the conversation.
 */
package unnamed;

import chat.bithouse.kachi.biz.im.BizIM;
import chat.bithouse.kachi.biz.im.data.TConversation;
import chat.bithouse.kachi.main.message.conversation.IMConversationFragment$msgDeleteListener$1;
import chat.bithouse.kachi.main.message.conversation.IMConversationFragment$msgUpdateListener$1;
import chat.bithouse.kachi.main.message.fragment.IMMessageSubBaseFragment;

import java.util.ArrayList;

public final class ConversationNotifyRunnable implements Runnable {
    public final byte kind;
    public final TConversation conversation;
    public final BizIM im;

    public ConversationNotifyRunnable(BizIM im, TConversation changed, byte kind) {
        this.kind = kind;
        this.im = im;
        this.conversation = changed;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArrayList<BizIM.BizIMUpdateListener> updateListeners = im.conversationChangeListeners;
                for (BizIM.BizIMUpdateListener listener : updateListeners) {
                    // Every registered update listener must be this fragment listener type; any
                    // other implementation fails with ClassCastException.
                    IMConversationFragment$msgUpdateListener$1 adapter = (IMConversationFragment$msgUpdateListener$1) listener;
                    TConversation changed = this.conversation;
                    // A null conversation is skipped; getClass only forces a null check on the
                    // listener.
                    if (changed == null) {
                        adapter.getClass();
                    } else {
                        adapter.this$0.refreshWithDiff(changed);
                    }
                }
                return;
            default:
                ArrayList<BizIM.BizIMDeleteListener> deleteListeners = im.conversationDeleteListeners;
                for (BizIM.BizIMDeleteListener listener : deleteListeners) {
                    IMConversationFragment$msgDeleteListener$1 deleteCallback = (IMConversationFragment$msgDeleteListener$1) listener;
                    IMMessageSubBaseFragment outer = deleteCallback.this$0;
                    TConversation changed = this.conversation;
                    // The delete path has no null check, so conversation must be non-null here;
                    // unpinning mutates the shared object, so later listeners and the caller all
                    // see pinned false.
                    changed.pinned = false;
                    outer.refreshWithDiff(changed);
                }
        }
    }
}
