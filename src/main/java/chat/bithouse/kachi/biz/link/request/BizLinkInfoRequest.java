/*
 * Fetches the link state of one live room from the rtc/info path and decodes it to a BizInfo
 * wrapping a BizLinkInfo.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.link.data.BizLinkInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizLinkInfoRequest extends BizLinkBaseRequest {

    public String liveId;

    @Override
    public final HashMap getHeaders() {
        HashMap headers = super.getHeaders();
        // This request uses the key live_id with an underscore, unlike the liveid key in the
        // publicRoomV2 requests. A null liveId is still stored, since HashMap accepts null values.
        headers.put("live_id", liveId);
        return headers;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/rtc/info");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        Type type = new TypeToken<BizInfo<BizLinkInfo>>() {
        }.getType();
        BizInfo<BizLinkInfo> info = gson.fromJson(responseBody, type);
        return info;
    }
}
