package chat.bithouse.kachi.lib.msgconnection.api;

import chat.bithouse.kachi.lib.msgconnection.MsgInfo;
import chat.bithouse.kachi.lib.msgconnection.MsgLoginParam;

/**
 * A message connection: login, profile and room joining, with the listener types it reports to.
 */
public interface IConnectionAPI {
    void login(MsgLoginParam param);

    boolean isLoggedIn();

    /** Sets the user's face URL (sessionId) and nickname (appKey). */
    void updateProfile(String sessionId, String appKey);

    void joinRoom(long joinToken, String roomId);

    interface MsgListener {
        void onMessage(MsgInfo msgInfo);
    }

    /**
     * Has no methods; handleJoinResult reaches RoomMessageManager through it.
     */
    interface JoinRoomListener {
    }

    /**
     * Held by BaseConnectionAPI.userStatusListener.
     */
    interface UserStatusListener {
        void onUserOffline();

        void onUserOnline();

        void onUserSigExpired();
    }
}
