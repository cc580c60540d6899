/*
 * Ends a link by its link id on the linkEnd path and decodes the reply as a BizInfo whose payload
 * is a list of strings.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class BizLinkEndRequest extends BizLinkBaseRequest {

    public String linkId;

    @Override
    public final HashMap getHeaders() {
        // A null linkId is written back to the field as "" before putParam. The parameter is set
        // ahead of super.getHeaders, so it is in place when the base headers are built.
        if (linkId == null) {
            linkId = "";
        }
        putParam("linkid", linkId);
        return super.getHeaders();
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/linkEnd");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        Type type = new TypeToken<BizInfo<ArrayList<String>>>() {
        }.getType();
        BizInfo<ArrayList<String>> info = gson.fromJson(responseBody, type);
        return info;
    }
}
