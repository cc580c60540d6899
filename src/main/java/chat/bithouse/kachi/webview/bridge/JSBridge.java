package chat.bithouse.kachi.webview.bridge;

import chat.bithouse.kachi.biz.h5.DefaultJSCall;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {

    public HashMap handlers;
    public DefaultJSCall defaultJsCall;

    /**
     * Registered handlers take priority. Only unregistered methods fall through to defaultJsCall,
     * whose "invoke(String, String, JSONObject)" is looked up with getDeclaredMethod, so it must
     * be declared on its runtime class itself.
     */
    public final void dispatch(String method, String callbackId, JSONObject params) {
        if (handlers != null && handlers.containsKey(method)) {
            ((IJSBridgeMethod) handlers.get(method)).handle(callbackId, params);
        } else if (defaultJsCall != null) {//默认处理
            try {
                Method method1 = Class.class.cast(defaultJsCall.getClass()).getDeclaredMethod("invoke", String.class, String.class, JSONObject.class);
                method1.invoke(defaultJsCall, method, callbackId, params);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * Expects a JSON object with "method", "callback" and "params". Missing strings become "". A
     * message that is not a JSON object dispatches nothing.
     */
    public final void dispatchMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            String method = json.optString("method");
            String call_id = json.optString("callback");
            JSONObject param = json.optJSONObject("params");
            dispatch(method, call_id, param);
        } catch (JSONException e) {
        }

    }
}
