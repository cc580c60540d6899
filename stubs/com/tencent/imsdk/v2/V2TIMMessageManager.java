// Stands in for the Tencent IM SDK's V2TIMMessageManager (imsdk-plus, not served): history, read
// marks, receipts, clearing and local storage of the logged-in user's conversations in IMServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> advancedListeners = new ArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedListeners.add(listener);
    }

    /** An unsent custom message; sendMessage gives it id, sender and time. */
    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.data = data;
        return msg;
    }

    /** An unsent image message; the image stays at imagePath, which is also its URL. */
    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMImageElem.V2TIMImage image = new V2TIMImageElem.V2TIMImage();
        image.uuid = UUID.randomUUID().toString();
        image.url = imagePath;
        image.type = V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN;
        V2TIMMessage msg = new V2TIMMessage();
        msg.imageElem = new V2TIMImageElem();
        msg.imageElem.imageList.add(image);
        return msg;
    }

    /** An unsent sound message of duration seconds; the file stays at soundPath. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.soundElem = new V2TIMSoundElem();
        msg.soundElem.path = soundPath;
        msg.soundElem.uuid = UUID.randomUUID().toString();
        msg.soundElem.duration = duration;
        return msg;
    }

    /**
     * Sends a message from a create method to a user (receiver) or a group; errors as
     * V2TIMManager.sendC2CCustomMessage, and a private message the app's server refuses
     * (IMServer.beforeSend) fails with its code. Returns the message id, or null on error.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly, Object offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null || groupID != null && !V2TIMManager.getGroupManager().isMember(groupID, sender)) {
            if (callback != null) callback.onError(sender == null ? 6014 : 10007, sender == null ? "not logged in" : "not a group member");
            return null;
        }
        IMServer.SendCheck check = IMServer.beforeSend;
        int refused = groupID == null && check != null ? check.check(sender, receiver, message) : 0;
        if (refused != 0) {
            if (callback != null) callback.onError(refused, "refused by the app's server");
            return null;
        }
        IMServer.send(sender, receiver, groupID, message);
        if (callback != null) callback.onSuccess(message);
        return message.msgID;
    }

    /** Keeps a message from a create method in the logged-in user's conversation with userID, as from sender, without sending it. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return null;
        }
        IMServer.keepLocal(owner, userID, sender, msg);
        if (callback != null) callback.onSuccess(msg);
        return msg.msgID;
    }

    /** Removes the messages from the logged-in user's conversations. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        synchronized (IMServer.class) {
            Map<String, V2TIMConversation> own = IMServer.conversations.get(V2TIMManager.getInstance().getLoginUser());
            if (own != null) for (V2TIMConversation c : own.values()) c.messages.removeAll(messages);
        }
        V2TIMManager.success(callback);
    }

    /** Marks the group's messages read; the conversation listeners are told when its unread count drops to 0. */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMConversation c;
        int unread;
        synchronized (IMServer.class) {
            c = IMServer.lookup(V2TIMManager.getInstance().getLoginUser(), null, groupID);
            unread = c.unreadCount;
            c.unreadCount = 0;
            for (V2TIMMessage m : c.messages) m.read = true;
        }
        V2TIMManager.success(callback);
        if (unread != 0) V2TIMManager.getConversationManager().changed(c, false);
    }
    /** Older messages first from the newest, at or before getTimeBegin when it is set. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (IMServer.class) {
            String user = V2TIMManager.getInstance().getLoginUser();
            List<V2TIMMessage> all = IMServer.lookup(user, option.userID, option.groupID).messages;
            for (int i = all.size() - 1; i >= 0 && result.size() < option.count; i--) {
                V2TIMMessage m = all.get(i);
                if (option.getTimeBegin <= 0 || m.timestamp <= option.getTimeBegin) result.add(m);
            }
        }
        callback.onSuccess(result);
    }

    /** Marks the peer's messages read; the conversation listeners are told when its unread count drops to 0. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMConversation c;
        int unread;
        synchronized (IMServer.class) {
            c = IMServer.lookup(V2TIMManager.getInstance().getLoginUser(), userID, null);
            unread = c.unreadCount;
            c.unreadCount = 0;
            for (V2TIMMessage m : c.messages) if (userID.equals(m.sender)) m.read = true;
        }
        V2TIMManager.success(callback);
        if (unread != 0) V2TIMManager.getConversationManager().changed(c, false);
    }

    /** Tells the senders that these messages were read; a sender logged in here gets the receipts. */
    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        List<V2TIMMessageReceipt> receipts = new ArrayList<>();
        String user = V2TIMManager.getInstance().getLoginUser();
        synchronized (IMServer.class) {
            for (V2TIMMessage m : messageList) {
                m.peerRead = true;
                if (m.sender.equals(user)) {
                    V2TIMMessageReceipt r = new V2TIMMessageReceipt();
                    r.msgID = m.msgID;
                    r.peerRead = true;
                    receipts.add(r);
                }
            }
        }
        V2TIMManager.success(callback);
        if (!receipts.isEmpty()) for (V2TIMAdvancedMsgListener l : new ArrayList<>(advancedListeners)) l.onRecvMessageReadReceipts(receipts);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clear(userID, null, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clear(null, groupID, callback);
    }

    /** Clears the conversation's messages and unread count; its conversation listeners are told, as the SDK tells them. */
    private void clear(String userID, String groupID, V2TIMCallback callback) {
        V2TIMConversation c;
        synchronized (IMServer.class) {
            c = IMServer.lookup(V2TIMManager.getInstance().getLoginUser(), userID, groupID);
            c.messages.clear();
            c.unreadCount = 0;
        }
        V2TIMManager.success(callback);
        if (c.conversationID != null) V2TIMManager.getConversationManager().changed(c, false);
    }
}
