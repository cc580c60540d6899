/*
 * Two message kinds: peer-to-peer and group.
 */
package chat.bithouse.kachi.lib.msgconnection;

public enum  MessageType {
    PEER,
    GROUP;

    /**
     * Returns a new array on each call, in PEER, GROUP order.
     */
    public static MessageType[] all() {
        return new MessageType[]{PEER, GROUP};
    }
}
