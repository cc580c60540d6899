// Stands in for the Tencent IM backend behind the IM SDK (imsdk-plus, not served, native code):
// one in-memory state for all users of this process, so that a message sent by one user is kept,
// counted unread and delivered to the listeners of the user it is for.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMServer {
    /** Profiles by user id, filled by setSelfInfo. */
    static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** Members by group id, in joining order; the first member owns the group. */
    static final Map<String, Set<String>> groups = new HashMap<>();
    /** How each user receives each group's messages, by user then group id (V2TIMGroupInfo's options); none is 0, with notice. */
    static final Map<String, Map<String, Integer>> groupRecvOpts = new HashMap<>();
    /** Each user's conversations by conversation id ("c2c_" + peer or "group_" + group id). */
    static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private static long lastSeq;

    /**
     * The app's server's check of a user's private message before it is delivered (the IM's
     * callback before sending, which is given the message): 0 lets it through, any other code
     * refuses it with that error.
     */
    public interface SendCheck {
        int check(String sender, String userID, V2TIMMessage message);
    }

    /** Set by the app's server; none lets every message through. */
    public static volatile SendCheck beforeSend;

    private IMServer() {
    }

    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            profiles.put(userID, info = new V2TIMUserFullInfo());
            info.userID = userID;
        }
        return info;
    }

    /** Sets how userID receives the group's messages, as the app's server does through the IM's server API. */
    public static synchronized void setGroupReceiveOpt(String userID, String groupID, int opt) {
        groupRecvOpts.computeIfAbsent(userID, k -> new HashMap<>()).put(groupID, opt);
    }

    /** As conversation, without keeping a new one: reading or clearing a chat does not start it. */
    static V2TIMConversation lookup(String owner, String userID, String groupID) {
        Map<String, V2TIMConversation> map = conversations.get(owner);
        V2TIMConversation c = map == null ? null : map.get(groupID != null ? "group_" + groupID : "c2c_" + userID);
        return c != null ? c : new V2TIMConversation();
    }

    /** The conversation of owner with a peer (userID) or a group, created on first use. */
    static V2TIMConversation conversation(String owner, String userID, String groupID) {
        Map<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) conversations.put(owner, map = new LinkedHashMap<>());
        String id = groupID != null ? "group_" + groupID : "c2c_" + userID;
        V2TIMConversation c = map.get(id);
        if (c == null) {
            map.put(id, c = new V2TIMConversation());
            c.conversationID = id;
            c.userID = groupID != null ? null : userID;
            c.groupID = groupID;
        }
        return c;
    }

    /**
     * Stores a custom message from sender to a user (C2C) or to every member of a group, counts it
     * unread for each receiver, and hands it to the message listeners when the logged-in user is a
     * receiver. Returns the stored message.
     */
    public static synchronized V2TIMMessage send(String sender, String userID, String groupID, byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.data = data;
        return send(sender, userID, groupID, msg);
    }

    /** As send, from the app's server in sender's name to a user, synced to the sender's own logged-in client too (the IM's SyncOtherMachine). */
    public static synchronized V2TIMMessage sendSynced(String sender, String userID, byte[] data) {
        V2TIMMessage msg = send(sender, userID, null, data);
        if (sender.equals(V2TIMManager.getInstance().getLoginUser())) {
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(V2TIMManager.getMessageManager().advancedListeners)) l.onRecvNewMessage(msg);
        }
        return msg;
    }

    /** As above for a message made by V2TIMMessageManager (custom, image or sound). */
    static synchronized V2TIMMessage send(String sender, String userID, String groupID, V2TIMMessage msg) {
        byte[] data = msg.customElem != null ? msg.customElem.data : null;
        msg.msgID = sender + "-" + (++lastSeq);
        msg.sender = sender;
        msg.userID = userID;
        msg.groupID = groupID;
        msg.timestamp = System.currentTimeMillis() / 1000;
        V2TIMUserFullInfo from = profile(sender);
        msg.nickName = from.nickName;
        msg.faceUrl = from.faceUrl;
        List<String> receivers = new ArrayList<>();
        if (groupID != null) {
            for (String member : groups.getOrDefault(groupID, new LinkedHashSet<>())) if (!member.equals(sender)) receivers.add(member);
        } else {
            receivers.add(userID);
        }
        V2TIMConversation own = conversation(sender, userID, groupID);
        own.add(msg, lastSeq, false);
        V2TIMConversation mine = own;
        for (String receiver : receivers) {
            V2TIMConversation c = conversation(receiver, groupID != null ? null : sender, groupID);
            c.add(msg, lastSeq, true);
            if (receiver.equals(V2TIMManager.getInstance().getLoginUser())) mine = c;
        }

        V2TIMManager manager = V2TIMManager.getInstance();
        boolean received = receivers.contains(manager.getLoginUser());
        if (received && data != null) {
            for (V2TIMSimpleMsgListener l : new ArrayList<>(manager.simpleMsgListeners)) {
                if (groupID != null) {
                    l.onRecvGroupCustomMessage(msg.msgID, groupID, new V2TIMGroupMemberInfo(), data);
                } else {
                    l.onRecvC2CCustomMessage(msg.msgID, from, data);
                }
            }
        }
        if (received) {
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(V2TIMManager.getMessageManager().advancedListeners)) l.onRecvNewMessage(msg);
        }
        if (received || sender.equals(manager.getLoginUser())) V2TIMManager.getConversationManager().changed(mine, mine.messages.size() == 1);
        return msg;
    }

    /**
     * Keeps a message in owner's own conversation with userID only, as from sender, delivered to
     * no one (the IM's local storage); owner's conversation listeners are told.
     */
    static synchronized V2TIMMessage keepLocal(String owner, String userID, String sender, V2TIMMessage msg) {
        msg.msgID = owner + "-local-" + (++lastSeq);
        msg.sender = sender;
        msg.userID = userID;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.nickName = profile(sender).nickName;
        msg.faceUrl = profile(sender).faceUrl;
        V2TIMConversation c = conversation(owner, userID, null);
        c.add(msg, lastSeq, false);
        V2TIMManager.getConversationManager().changed(c, c.messages.size() == 1);
        return msg;
    }

    /**
     * Replaces a stored message's content with custom data, and its cloud custom data unless that
     * is null, as the app's server does through the IM's server API (a recall becomes a tip, an
     * answered invite shows its answer). Tells the logged-in user's listeners when they are
     * the sender or a receiver, and their conversation listeners when it is a conversation's last
     * message. False when no such message is stored.
     */
    public static synchronized boolean modify(String msgID, byte[] data, String cloudCustomData) {
        V2TIMMessage found = null;
        for (Map<String, V2TIMConversation> own : conversations.values()) {
            for (V2TIMConversation c : own.values()) for (V2TIMMessage m : c.messages) if (m.msgID.equals(msgID)) found = m;
        }
        if (found == null) return false;
        found.imageElem = null;
        found.soundElem = null;
        found.customElem = new V2TIMCustomElem();
        found.customElem.data = data;
        if (cloudCustomData != null) found.cloudCustomData = cloudCustomData;
        String user = V2TIMManager.getInstance().getLoginUser();
        boolean mine = found.sender.equals(user) || (found.groupID != null
            ? groups.getOrDefault(found.groupID, new LinkedHashSet<>()).contains(user) : found.userID.equals(user));
        if (mine) for (V2TIMAdvancedMsgListener l : new ArrayList<>(V2TIMManager.getMessageManager().advancedListeners)) l.onRecvMessageModified(found);
        for (V2TIMConversation c : conversations.getOrDefault(user, new HashMap<>()).values()) {
            if (c.getLastMessage() == found) V2TIMManager.getConversationManager().changed(c, false);
        }
        return true;
    }
}
