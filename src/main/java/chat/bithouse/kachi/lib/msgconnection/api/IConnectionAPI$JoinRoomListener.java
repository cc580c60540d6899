/*
 * Marker type with no methods, used for join-result callbacks.
 */
package chat.bithouse.kachi.lib.msgconnection.api;

public interface IConnectionAPI$JoinRoomListener {
}
