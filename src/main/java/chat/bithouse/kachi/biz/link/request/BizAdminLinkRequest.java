/*
 * Builds the admin link-in call for a public room. It adds the live id and apply position as
 * headers on top of the base headers, points the link host at the adminLinkIn path, and reads the
 * reply as a BizInfo holding a BizApplyInfo. Set both fields before headers are built.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.link.data.BizApplyInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizAdminLinkRequest extends BizLinkBaseRequest {

    public String liveId;
    public String applyPos;

    @Override
    public final HashMap getHeaders() {
        HashMap headers = super.getHeaders();
        headers.put("liveid", liveId);
        headers.put("apply_pos", applyPos);
        return headers;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/adminLinkIn");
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
