/*
 * Sends a message to a receiver through the message-send endpoint and parses the reply into a
 * BizInfo holding a BizImSendInfo. The base request supplies the shared body parameters and URI,
 * and this class adds the receiver, content, seqid, liveid and disco flag.
 */
package chat.bithouse.kachi.biz.im.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.im.data.BizImSendInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;

public class BizIMSendRequest extends BizMsgBaseRequest {
    public String receiverId;
    public String content;
    public String seqId;
    public String liveId;
    public boolean isDisco;

    @Override
    public Map<String, String> buildBodyParams() {
        Map<String, String> params = super.buildBodyParams();
        params.put("receiver", receiverId);
        params.put("content", content);
        params.put("seqid", seqId);
        params.put("liveid", liveId);
        // The server gets the boolean as the string "1" or "0", not as true or false.
        params.put("is_disco", isDisco?"1":"0");
        return params;
    }

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        // Uri.Builder.path replaces any path the base builder set and keeps its scheme and
        // authority.
        builder.path("/message/send");
        return builder;
    }

    @Override
    public BizInfo<BizImSendInfo> parseResponse(String result) throws JSONException {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds the nested
        // BizImSendInfo instead of a plain map.
        Type type = new TypeToken<BizInfo<BizImSendInfo>>() {
        }.getType();
        return gson.fromJson(result, type);
    }

}
