/*
 * Asks for the pending applies of one live room. The live id and a start offset go into the
 * headers, the path is the getMoreApplies endpoint, and the reply is decoded to a BizInfo wrapping
 * a BizApplyListInfo.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.link.data.BizApplyListInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

// 申请列表
public class BizLinkApplyListRequest extends BizLinkBaseRequest {

    public String liveId;

    @Override
    public final HashMap getHeaders() {
        HashMap headers = super.getHeaders();
        headers.put("liveid", liveId);
        // The offset is fixed at 0, so every call asks from the start of the list, and no field
        // lets a caller ask further on.
        headers.put("offset", String.valueOf(0));
        return headers;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/getMoreApplies");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        Type type = new TypeToken<BizInfo<BizApplyListInfo>>() {
        }.getType();
        BizInfo<BizApplyListInfo> info = gson.fromJson(responseBody, type);
        return info;
    }
}
