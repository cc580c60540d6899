/*
 * Delivers one XMessage to the listeners in a BizIM instance's cachedMessages list, as a Runnable
 * so delivery can be posted to another thread. Type 0 calls onMessageReceived on each listener,
 * and any other type calls onMessageChanged. Null entries are skipped, and an empty list ends the
 * run without any calls.
 */
package unnamed;

import chat.bithouse.kachi.biz.im.BizIM;
import chat.bithouse.kachi.biz.im.data.XMessage;

import java.util.ArrayList;
import java.util.Iterator;

public final class BizImMessageDispatcher implements Runnable {
    public final byte type;
    public final BizIM bizIM;
    public final XMessage message;

    public BizImMessageDispatcher(BizIM bizIM, XMessage xMessage, byte type) {
        this.type = type;
        this.bizIM = bizIM;
        this.message = xMessage;
    }

    @Override
    public final void run() {
        byte type = this.type;
        XMessage xMessage = this.message;
        BizIM bizIM = this.bizIM;
        switch (type) {
            case 0: {
                ArrayList adminUserIds = BizIM.adminUserIds;
                // Each element is cast to BizIMMessageListener, so any other element type throws
                // ClassCastException and stops delivery to the listeners after it.
                ArrayList listeners = bizIM.cachedMessages;
                if (!listeners.isEmpty()) {
                    Iterator it = listeners.iterator();
                    // The loop walks the live ArrayList. If a callback adds or removes entries
                    // during the walk, the fail-fast iterator can throw
                    // ConcurrentModificationException.
                    while (it.hasNext()) {
                        BizIM.BizIMMessageListener bizIMMessageListener = (BizIM.BizIMMessageListener) it.next();
                        if (bizIMMessageListener != null) {
                            bizIMMessageListener.onMessageReceived(xMessage);
                        }
                    }
                    return;
                }
                return;
            }
            // Same walk as type 0, except that each listener gets onMessageChanged.
            default: {
                ArrayList adminUserIds = BizIM.adminUserIds;
                ArrayList listeners = bizIM.cachedMessages;
                if (!listeners.isEmpty()) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        BizIM.BizIMMessageListener bizIMMessageListener = (BizIM.BizIMMessageListener) it.next();
                        if (bizIMMessageListener != null) {
                            bizIMMessageListener.onMessageChanged(xMessage);
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
