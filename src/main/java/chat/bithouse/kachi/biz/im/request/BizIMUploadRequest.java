/*
 * Uploads one file to a caller-given address, with a token in the body, and parses the reply as a
 * raw BizInfo. Unlike its siblings, it takes its whole URI from the url field instead of the base
 * builder. It adds uploadFile to the list of files that the base request returns.
 */
package chat.bithouse.kachi.biz.im.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;
import com.zenredex.lib.net.file.UploadFile;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BizIMUploadRequest extends BizMsgBaseRequest {
    public UploadFile uploadFile;

    public String url;

    public String token;

    @Override
    public Map<String, String> buildBodyParams() {
        Map<String, String> params = super.buildBodyParams();
        params.put("token", token);
        return params;
    }

    @Override
    public Uri.Builder getUriBuilder() {
        // Nothing from the base URI is kept here, so url must be a full address and must be set
        // before the request is built.
        return Uri.parse(url).buildUpon();
    }

    @Override
    public List<UploadFile> getUploadFiles() {
        List<UploadFile> list = super.getUploadFiles();
        // Adds the file to the base list instead of replacing it, so any files the base request
        // supplies are still sent.
        list.add(uploadFile);
        return list;
    }

    @Override
    public BizInfo parseResponse(String result) throws JSONException {
        // BizInfo has no type argument, so any data payload is not mapped to a specific class.
        Type type = new TypeToken<BizInfo>() {
        }.getType();
        return gson.fromJson(result, type);
    }
}
