// Stands in for the Tencent IM SDK's V2TIMManager (imsdk-plus, not served, native code): login,
// groups, profiles and listeners of this process's user, on the shared state in IMServer.
// Callbacks run on the caller's thread.
package com.tencent.imsdk.v2;

import android.content.Context;

import com.tencent.imsdk.manager.BaseManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new ArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new ArrayList<>();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    static void error(V2TIMCallback callback, int code, String desc) {
        if (callback != null) callback.onError(code, desc);
    }

    static void success(V2TIMCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    /** Connects to the in-process IMServer once, which always succeeds. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (BaseManager.getInstance().isInited()) return true;
        BaseManager.getInstance().initSDK(context, sdkAppID);
        for (V2TIMSDKListener l : new ArrayList<>(sdkListeners)) l.onConnectSuccess();
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    /** Kept for join applications, which never arise: every group here admits anyone. */
    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** Any signature is accepted; error 6013 before initSDK. */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (!BaseManager.getInstance().isInited()) {
            error(callback, 6013, "sdk not init");
            return;
        }
        loginUser = userID;
        IMServer.profile(userID);
        success(callback);
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        success(callback);
    }

    /**
     * This stub never gives V2TIM_STATUS_LOGINING, because its login finishes at once; the SDK
     * reports that status while a login is still under way.
     */
    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Merges the set nickname and face URL into the logged-in user's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (IMServer.class) {
            if (loginUser == null) {
                error(callback, 6014, "not logged in");
                return;
            }
            V2TIMUserFullInfo self = IMServer.profile(loginUser);
            if (info.nickName != null) self.nickName = info.nickName;
            if (info.faceUrl != null) self.faceUrl = info.faceUrl;
        }
        success(callback);
    }

    /** Joins the group, creating it when it does not exist yet; joining twice is no error. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        // This stub creates a missing group on join, whereas the SDK fails the call with an error
        // for a group that does not exist.
        synchronized (IMServer.class) {
            if (loginUser == null) {
                error(callback, 6014, "not logged in");
                return;
            }
            Set<String> members = IMServer.groups.get(groupID);
            if (members == null) IMServer.groups.put(groupID, members = new LinkedHashSet<>());
            members.add(loginUser);
        }
        success(callback);
    }

    /** Error 10007 when the user is not a member. */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        boolean removed;
        synchronized (IMServer.class) {
            Set<String> members = IMServer.groups.get(groupID);
            removed = members != null && members.remove(loginUser);
        }
        if (removed) success(callback); else error(callback, 10007, "not a group member");
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(customData, userID, null, callback);
    }

    /**
     * This stub ignores the priority, unlike the SDK, which uses it to choose which messages to
     * drop when a group's message rate is limited.
     */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(customData, null, groupID, callback);
    }

    private String send(byte[] data, String userID, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String sender = loginUser;
        if (sender == null || groupID != null && !GROUP_MANAGER.isMember(groupID, sender)) {
            if (callback != null) callback.onError(sender == null ? 6014 : 10007, sender == null ? "not logged in" : "not a group member");
            return null;
        }
        V2TIMMessage msg = IMServer.send(sender, userID, groupID, data);
        if (callback != null) callback.onSuccess(msg);
        return msg.msgID;
    }
}
