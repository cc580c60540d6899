/*
 * Sends a link application for a public room. The headers carry the live id, the numeric apply
 * position and a use_host flag, and the reply is decoded to a BizInfo wrapping a BizApplyInfo.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.link.data.BizApplyInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizApplyRequest extends BizLinkBaseRequest {

    public int applyPos;
    public String liveId;
    public String useHost;

    @Override
    public final HashMap getHeaders() {
        HashMap headers = super.getHeaders();
        // TextUtils.isEmpty treats null and "" alike, so an unset or empty useHost is sent as "N"
        // rather than left out.
        if (!TextUtils.isEmpty(useHost)) {
            headers.put("use_host", useHost);
        } else {
            headers.put("use_host", "N");
        }
        headers.put("liveid", liveId);
        // The int position is sent as text, so applyPos 2 goes out as "2".
        headers.put("apply_pos", String.valueOf(applyPos));
        return headers;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/linkApply");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        Type type = new TypeToken<BizInfo<BizApplyInfo>>() {
        }.getType();
        BizInfo<BizApplyInfo> info = gson.fromJson(responseBody, type);
        return info;
    }
}
