/*
 * Handles one named bridge call, given its callback id and JSON params.
 */
package chat.bithouse.kachi.webview.bridge;

import org.json.JSONObject;

public interface IJSBridgeMethod {

    void handle(String callbackId, JSONObject params);

}
