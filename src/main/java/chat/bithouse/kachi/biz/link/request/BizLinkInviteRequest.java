/*
 * Invites a guest into a link. The live id, guest and link id go as liveid, guest and linkid
 * headers, the path is linkInvite, and the reply is read as a BizInfo.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizLinkInviteRequest extends BizLinkBaseRequest {

    public String liveId;
    public String guest;
    public String linkId;

    @Override
    public final HashMap getHeaders() {
        HashMap headers = super.getHeaders();
        headers.put("liveid", liveId);
        headers.put("guest", guest);
        headers.put("linkid", linkId);
        return headers;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/linkInvite");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        // The raw BizInfo token carries no type argument, so the payload is parsed without a
        // declared type.
        Type type = new TypeToken<BizInfo>() {
        }.getType();
        BizInfo info = gson.fromJson(responseBody, type);
        return info;
    }

}
