/*
 * Routes messages from page script to native handlers. dispatchMessage parses a JSON string into a
 * method name, callback id and params. dispatch then hands them to a registered IJSBridgeMethod
 * or, failing that, to defaultCall through reflection. Both fields are public and read on each
 * call, so handlers can be added or swapped after construction.
 */
package chat.bithouse.kachi.webview.bridge;

import chat.bithouse.kachi.biz.h5.DefaultJSCall;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {

    /**
     * Keyed by the method name from the message. When this is null or lacks the key, the call
     * falls through to defaultCall, and with both unset it is ignored.
     */
    public HashMap<String, IJSBridgeMethod> methods;
    public DefaultJSCall defaultCall;

    /**
     * Registered handlers take priority. Only unregistered methods fall through to defaultCall,
     * whose "invoke(String, String, JSONObject)" is looked up with getDeclaredMethod, so it must
     * be declared on its runtime class itself.
     */
    public final void dispatch(String method, String callbackId, JSONObject params) {
        if (methods != null && methods.containsKey(method)) {
            methods.get(method).handle(callbackId, params);
        } else if (defaultCall != null) {//默认处理
            try {
                Method invokeMethod = defaultCall.getClass().getDeclaredMethod("invoke", String.class, String.class, JSONObject.class);
                invokeMethod.invoke(defaultCall, method, callbackId, params);
            } catch (NoSuchMethodException e) {
                Log.e("JSBridge", "default call has no invoke method: " + method, e);
            } catch (IllegalAccessException e) {
                Log.e("JSBridge", "default call invoke not accessible: " + method, e);
            } catch (InvocationTargetException e) {
                // Reflection wraps any exception thrown inside invoke, so the cause is logged
                // instead of the wrapper.
                Log.e("JSBridge", "default call failed: " + method, e.getCause());
            }
        }
    }

    public final void dispatchMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // optString yields an empty string for a missing key, and optJSONObject yields null
            // for a missing or non-object value, so handlers can receive empty ids and null
            // params.
            String method = json.optString("method");
            String call_id = json.optString("callback");
            JSONObject param = json.optJSONObject("params");
            dispatch(method, call_id, param);
        } catch (JSONException e) {
        }

    }
}
