/*
 * Sends a linkid to the public-room V2 link-cancel path and parses the reply into a BizInfo
 * holding a BizLinkInfo. The base request supplies shared parameters and the host, and this class
 * adds one field and sets the path.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.link.data.BizLinkInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;

public class BizMicListRequest extends BizLinkBaseRequest {
    public String linkId;

    @Override
    public Map<String, String> buildBodyParams() {
        Map<String, String> params = super.buildBodyParams();
        // Added after the base parameters, so a base entry under the same key would be
        // overwritten.
        params.put("linkid", linkId);
        return params;
    }

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        // The path is link-cancel even though the class is named as a mic list request.
        builder.path("/publicRoomV2/linkCancel");
        return builder;
    }

    @Override
    public BizInfo<BizLinkInfo> parseResponse(String result) throws JSONException {
        Type type = new TypeToken<BizInfo<BizLinkInfo>>() {
        }.getType();
        return gson.fromJson(result, type);
    }
}
