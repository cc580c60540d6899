/*
 * Delivers a batch of message read receipts to every listener in BizIM's pendingMessages list,
 * calling each listener's repository callback.
 */
package chat.bithouse.kachi.biz.im;

import chat.bithouse.kachi.biz.im.repository.BizIMChatRepository$readReceiptListener$1;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class ReadReceiptRunnable implements Runnable {

    public final BizIM$1 owner;

    public final List receipts;

    public ReadReceiptRunnable(BizIM$1 owner, List receipts) {
        this.owner = owner;
        this.receipts = receipts;
    }

    @Override
    public final void run() {
        // The list belongs to the BizIM instance reached through owner; when it is empty there is
        // nothing to deliver.
        ArrayList listeners = this.owner.this$0.pendingMessages;
        if (listeners.isEmpty()) {
            return;
        }

        for (Object obj : listeners) {
            if (obj != null) {
                // Every non-null entry must be a BizIMChatRepository$readReceiptListener$1; any
                // other listener type throws ClassCastException at the cast below.
                BizIM.BizIMMessageReadReceiveListener listener = (BizIM.BizIMMessageReadReceiveListener) obj;
                BizIMChatRepository$readReceiptListener$1 repositoryListener =
                        (BizIMChatRepository$readReceiptListener$1) listener;
                Function1 callback = repositoryListener.repository.onReadReceipt;
                if (callback != null) {
                    Object param = this.receipts;
                    // A null receipts list is replaced by the empty list, so callbacks never
                    // receive null. Every listener gets the same list object.
                    if (param == null) {
                        param = EmptyList.INSTANCE;
                    }
                    callback.invoke(param);
                }
            }
        }
    }
}
