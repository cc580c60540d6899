/*
 * Message subtype for peer messages, adding nothing to MsgInfo.
 */
package chat.bithouse.kachi.lib.msgconnection;

/**
 * PeerMsg的消息类型
 */
public class PeerMsgInfo extends MsgInfo {

    public PeerMsgInfo() {
    }
}
