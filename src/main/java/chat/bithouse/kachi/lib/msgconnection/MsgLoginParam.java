/*
 * Plain set of login credentials and identifiers for the message connection.
 */
package chat.bithouse.kachi.lib.msgconnection;

public class MsgLoginParam {
    public String sign;
    public long expireTime;
    public String userId;
    public String sessionId;
    public String token;
    public String appKey;
}
