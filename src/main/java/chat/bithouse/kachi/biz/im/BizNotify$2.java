package chat.bithouse.kachi.biz.im;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.StaticCallbackTask;

class BizNotify$2 implements V2TIMValueCallback {
    public final BizNotify notify;

    public BizNotify$2(BizNotify notify) {
        this.notify = notify;
    }

    /**
     * Errors are ignored, leaving the map and the unread total unchanged.
     */
    @Override
    public final void onError(int code, String desc) {
    }

    @Override
    public final void onSuccess(Object data) {
        List<V2TIMConversation> list = (List<V2TIMConversation>) data;
        // The map is rebuilt from the fetched list. A null or empty result leaves it empty, and
        // listeners are still posted an empty list.
        notify.conversationMap.clear();
        if (list != null && !list.isEmpty()) {
            for (V2TIMConversation conversation : list) {
                notify.addConversation(conversation);
            }
        }
        notify.handler.post(new StaticCallbackTask(notify, new ArrayList(notify.conversationMap.values()), (byte) 8));

        // The unread total is refreshed after every successful load, even an empty one.
        BizIM.getInstance().loadUnreadCount();
    }
}
