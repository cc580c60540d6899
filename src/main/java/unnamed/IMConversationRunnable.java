/*
 * Defers an update of the conversation list on an IMConversationFragment, with the kind of update
 * picked by a kind byte.
 */
package unnamed;

import chat.bithouse.kachi.main.message.conversation.IMConversationFragment;

public final class IMConversationRunnable implements Runnable {
    public final byte kind;
    public final IMConversationFragment fragment;

    public IMConversationRunnable(IMConversationFragment iMConversationFragment, byte b) {
        this.kind = b;
        this.fragment = iMConversationFragment;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 both call refreshConversations. Any other value calls loadConversations
        // with null, and the cast types that null as a String argument.
        switch (this.kind) {
            case 0:
                IMConversationFragment iMConversationFragment = this.fragment;
                iMConversationFragment.refreshConversations();
                return;
            case 1:
                IMConversationFragment iMConversationFragment2 = this.fragment;
                iMConversationFragment2.refreshConversations();
                return;
            default:
                IMConversationFragment iMConversationFragment3 = this.fragment;
                iMConversationFragment3.loadConversations((String) null);
                return;
        }
    }
}
