/*
 * Message payload handed to each MsgListener, carrying only its content text.
 */
package chat.bithouse.kachi.lib.msgconnection;

public class MsgInfo {
    public String content;
}
