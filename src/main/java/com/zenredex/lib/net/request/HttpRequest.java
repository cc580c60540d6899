/*
 * Base for HTTP requests. It supplies default parameters and headers, a Gson taken from
 * GsonFactory, and a reply parser that reads the text as a JSONObject. The nested listener passes
 * each reply, together with the stored request, to bizSuccess.
 */
package com.zenredex.lib.net.request;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpRequest implements IRequest, com.zenredex.lib.net.BaseRequest {

    public final Gson gson;

    public HttpRequest() {
        // The same singleton Gson is shared by every request instance rather than built per
        // request.
        gson = GsonFactory.getSingletonGson();
    }

    @Override
    public String getBaseUrl() {
        // Returns null unless a subclass overrides it.
        return null;
    }

    @Override
    public HashMap getParams() {
        // Each call gives a new empty map, so filling it does not touch other requests.
        return new HashMap();
    }

    @Override
    public HashMap getHeaders() {
        return new HashMap();
    }

    @Override
    public Object parseResponse(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON object.
        return new JSONObject(json);
    }

    /**
     * A listener that gets the request with its parsed reply. The request sets itself into it
     * when sent.
     */
    public abstract static class BaseRequestListener implements chat.bithouse.kachi.biz.base.request.ModelRequestListener {
        /**
         * bizSuccess receives whatever this field holds when onData runs. It stays null until
         * something assigns it.
         */
        public HttpRequest request;

        public abstract void bizSuccess(HttpRequest request, chat.bithouse.kachi.biz.base.data.BizInfo entry);

        @Override
        public void onData(chat.bithouse.kachi.biz.base.data.BizInfo info) {
            bizSuccess(request, info);
        }

        @Override
        public void onError(int code, String msg, chat.bithouse.kachi.biz.base.data.BizInfo info) {
        }
    }
}
