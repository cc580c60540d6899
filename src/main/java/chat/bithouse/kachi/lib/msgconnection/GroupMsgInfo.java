/*
 * Message subtype for group messages, adding nothing to MsgInfo.
 */
package chat.bithouse.kachi.lib.msgconnection;

public class GroupMsgInfo extends MsgInfo {

    public GroupMsgInfo() {
    }

}
