/*
 * Switches the audio stream of a link on or off. The live id, link id, a value flag and a fixed
 * stream_type are passed through putParam before the base headers are fetched, and the reply is a
 * BizInfo holding a string.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizStreamTypeRequest extends BizLinkBaseRequest {

    public String liveId;
    public String linkId;
    public boolean closed;


    @Override
    public final HashMap getHeaders() {
        putParam("liveid", liveId);
        putParam("linkid", linkId);
        // The flag is the inverse of the field: closed true sends "0", and closed false sends "1".
        putParam("value", closed ? "0" : "1");
        putParam("stream_type", "audio");
        return super.getHeaders();
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        return super.getUriBuilder().path("/publicRoomV2/changeStreamType");
    }

    @Override
    public final Object parseResponse(String responseBody) {
        Type type = new TypeToken<BizInfo<String>>() {
        }.getType();
        BizInfo<String> info = gson.fromJson(responseBody, type);
        return info;
    }
}
