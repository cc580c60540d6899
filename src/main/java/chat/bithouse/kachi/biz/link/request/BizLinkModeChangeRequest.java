/*
 * Changes the mic mode of a personal room. The live id, mode and version go as headers, the path
 * sits under personalRoom rather than publicRoomV2, and the reply is a BizInfo with an untyped
 * payload.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizLinkModeChangeRequest extends BizLinkBaseRequest {

    public String liveId;
    public int micMode;
    public String version;

    @Override
    public final HashMap getHeaders() {
        HashMap headers = super.getHeaders();
        headers.put("liveid", liveId);
        // Concatenating with "" turns the int into text, so micMode 4 is sent as "4" and an unset
        // micMode goes as "0".
        headers.put("mic_mode", "" + micMode);
        headers.put("version", version);
        return headers;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/personalRoom/changeMicMode");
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
