/*
 * Asks the server to clear a user's link status for a given scene and room (liveid) through the
 * public-room V2 API. create() and the chained setters fill the fields, and buildBodyParams adds
 * them to the base parameters. The reply is returned as the raw response string.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import java.util.Map;

import org.json.JSONException;

public class BizLinkClearRequest extends BizLinkBaseRequest {

    // 场景
    public String scene;
    // 房间id
    public String liveId;

    /**
     * Starts a chain such as create().setScene(s).setLiveId(id).
     */
    public static BizLinkClearRequest create() {
        return new BizLinkClearRequest();
    }

    @Override
    public Map<String, String> buildBodyParams() {
        Map<String, String> params = super.buildBodyParams();
        params.put("liveid", liveId);
        // Both values are put even when null, because no emptiness check is made.
        params.put("scene", scene);
        return params;
    }

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/clearUserLinkStatus");
        return builder;
    }

    /**
     * No parsing is done, so callers get the server text as it came back and must read it
     * themselves.
     */
    @Override
    public String parseResponse(String result) throws JSONException {
        return result;
    }

    public BizLinkClearRequest setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public BizLinkClearRequest setLiveId(String liveId) {
        this.liveId = liveId;
        return this;
    }
}
