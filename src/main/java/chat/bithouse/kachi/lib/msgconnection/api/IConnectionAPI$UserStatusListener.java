/*
 * Notified when the user goes offline, comes online, or the user signature expires.
 */
package chat.bithouse.kachi.lib.msgconnection.api;

public interface IConnectionAPI$UserStatusListener {
    void onUserOffline();

    void onUserOnline();

    void onUserSigExpired();
}
