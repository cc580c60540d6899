/*
 * Receives each incoming message as a MsgInfo.
 */
package chat.bithouse.kachi.lib.msgconnection.api;

import chat.bithouse.kachi.lib.msgconnection.MsgInfo;

public interface IConnectionAPI$MsgListener {
    void onMessage(MsgInfo msgInfo);
}
