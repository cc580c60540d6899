// Stands in for the Tencent IM SDK's V2TIMConversation (imsdk-plus, not served): one user's chat
// with a peer or a group, kept by IMServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    String conversationID;
    String userID;
    String groupID;
    int unreadCount;
    boolean pinned;
    long orderKey;
    final List<V2TIMMessage> messages = new ArrayList<>();

    void add(V2TIMMessage msg, long seq, boolean unread) {
        messages.add(msg);
        orderKey = seq;
        if (unread) unreadCount++;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The peer's nickname (or id), or the group id, which also names the group. */
    public String getShowName() {
        if (groupID != null) return groupID;
        String name = IMServer.profile(userID).nickName;
        return name == null || name.isEmpty() ? userID : name;
    }

    public String getFaceUrl() {
        return groupID != null ? null : IMServer.profile(userID).faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Nothing sets conversation custom data in this stand-in. */
    public String getCustomData() {
        return null;
    }

    /** Set by V2TIMConversationManager.pinConversation. */
    public boolean isPinned() {
        return pinned;
    }

    public long getOrderKey() {
        return orderKey;
    }
}
