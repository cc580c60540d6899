// Stands in for the Tencent IM SDK's V2TIMConversationManager (imsdk-plus, not served): the
// logged-in user's conversations in IMServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    void changed(V2TIMConversation c, boolean isNew) {
        List<V2TIMConversation> list = Collections.singletonList(c);
        for (V2TIMConversationListener l : new ArrayList<>(listeners)) {
            if (isNew) l.onNewConversation(list); else l.onConversationChanged(list);
        }
    }

    /** Pins or unpins the conversation (an unknown one is no error); its conversation listeners are told. */
    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation c;
        synchronized (IMServer.class) {
            c = own().get(conversationID);
            if (c != null) c.pinned = isPinned;
        }
        V2TIMManager.success(callback);
        if (c != null) changed(c, false);
    }

    /** Up to count conversations, pinned first, then newest first, after the first nextSeq of them. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result = new V2TIMConversationResult();
        synchronized (IMServer.class) {
            List<V2TIMConversation> all = new ArrayList<>(own().values());
            all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
            int end = (int) Math.min(all.size(), nextSeq + count);
            if (nextSeq < end) result.conversationList.addAll(all.subList((int) nextSeq, end));
            result.nextSeq = end;
            result.finished = end >= all.size();
        }
        callback.onSuccess(result);
    }

    /** Deletes the conversation and its messages; no error when it does not exist. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (IMServer.class) {
            own().remove(conversationID);
        }
        V2TIMManager.success(callback);
    }
    /** The listed conversations that exist. */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        List<V2TIMConversation> result = new ArrayList<>();
        synchronized (IMServer.class) {
            for (String id : conversationIDList) {
                V2TIMConversation c = own().get(id);
                if (c != null) result.add(c);
            }
        }
        callback.onSuccess(result);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total = 0;
        synchronized (IMServer.class) {
            for (V2TIMConversation c : own().values()) total += c.unreadCount;
        }
        callback.onSuccess(total);
    }

    private static Map<String, V2TIMConversation> own() {
        Map<String, V2TIMConversation> map = IMServer.conversations.get(V2TIMManager.getInstance().getLoginUser());
        return map != null ? map : Collections.emptyMap();
    }
}
