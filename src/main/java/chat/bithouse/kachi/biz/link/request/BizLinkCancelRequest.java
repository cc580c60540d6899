/*
 * Cancels a link by its link id, posting to the linkCancel path and reading the reply as a BizInfo
 * with an untyped payload.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizLinkCancelRequest extends BizLinkBaseRequest {

    public String linkId;

    @Override
    public final HashMap getHeaders() {
        // A null linkId is replaced by "" in the field itself, so it stays "" on later calls.
        // putParam runs before super.getHeaders, so the parameter is recorded before the base
        // headers are fetched.
        if (linkId == null) {
            linkId = "";
        }
        putParam("linkid", linkId);
        return super.getHeaders();
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/linkCancel");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        Type type = new TypeToken<BizInfo<Object>>() {
        }.getType();
        BizInfo<Object> info = gson.fromJson(responseBody, type);
        return info;
    }
}
