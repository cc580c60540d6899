/*
 * Settings read by MsgConnection when it first builds the TIM API.
 */
package chat.bithouse.kachi.lib.msgconnection;

public class MsgConnectionConfig {

    public int sdkAppId;
    public String secretKey;
}
