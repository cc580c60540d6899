/*
 * Connects a link. The serial number and link id go as sn and linkid headers on top of the base
 * headers, the path is the linkConnect endpoint, and the reply is read as a BizInfo.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizLinkConnectRequest extends BizLinkBaseRequest {

    public String serialNumber;
    public String linkId;

    @Override
    public final HashMap getHeaders() {
        HashMap headers = super.getHeaders();
        headers.put("sn", serialNumber);
        headers.put("linkid", linkId);
        return headers;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/linkConnect");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        // The TypeToken names the raw BizInfo with no type argument, so Gson is given no declared
        // type for the payload.
        Type type = new TypeToken<BizInfo>() {
        }.getType();
        BizInfo info = gson.fromJson(responseBody, type);
        return info;
    }
}
