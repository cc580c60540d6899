/*
 * Result of a room join attempt, matched by roomId against the current room.
 */
package chat.bithouse.kachi.lib.msgconnection;

public class JoinInfo {
    public boolean joined;
    public String roomId;
}
