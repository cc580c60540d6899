/*
 * Static holder for the app, the connection settings and a lazily built TIM API.
 */
package chat.bithouse.kachi.lib.msgconnection;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.lib.msgconnection.api.tim.TimConnectionAPI;

public abstract class MsgConnection {
    public static MyApplication app;
    public static MsgConnectionConfig config;
    public static ConnectionType connectionType;
    public static TimConnectionAPI timApi;

    public static TimConnectionAPI getTimApi() {
        // config and connectionType must be set before the first call; ordinal 0 is TIM, so for
        // Huajiao nothing is built and the current field value is returned.
        if (MsgConnection.timApi == null && MsgConnection.connectionType.ordinal() == 0) {
            int sdkAppId = config.sdkAppId;
            MsgConnection.timApi = new TimConnectionAPI(MsgConnection.app, sdkAppId);
            String secretKey = config.secretKey;
        }
        return MsgConnection.timApi;
    }

    public enum ConnectionType {
        TIM,
        Huajiao
    }
}
