/*
 * Builds the standard success envelope for responses sent back over the JS bridge.
 */
package chat.bithouse.kachi.biz.h5;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSBridgeUtil {

    /**
     * errcode is always 0 and errmsg is always empty. A null data argument leaves the "data" key
     * absent, because JSONObject.put removes a key that is given null.
     */
    public static JSONObject wrapResponse(JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put("errcode", 0);
            object.put("errmsg", "");
            object.put("data", data);
        } catch (JSONException ignore) {
        }
        return object;
    }
}
