/*
 * Posts caller-supplied signData to the upload-sign endpoint and parses the reply into a BizInfo
 * holding a BizImUploadSignInfo. It keeps the base request's shared body parameters and host and
 * changes only the path.
 */
package chat.bithouse.kachi.biz.im.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.im.data.BizImUploadSignInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;

public class BizIMUpSignRequest extends BizMsgBaseRequest {
    public String signData;

    @Override
    public Map<String, String> buildBodyParams() {
        Map<String, String> params = super.buildBodyParams();
        // signData is sent under the key "data" with no null check, so the caller must set it
        // before the body is built.
        params.put("data", signData);
        return params;
    }

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/oss/uploadSign");
        return builder;
    }

    @Override
    public BizInfo<BizImUploadSignInfo> parseResponse(String result) throws JSONException {
        // The full generic type is captured so Gson fills BizImUploadSignInfo rather than a map.
        Type type = new TypeToken<BizInfo<BizImUploadSignInfo>>() {
        }.getType();
        return gson.fromJson(result, type);
    }
}
