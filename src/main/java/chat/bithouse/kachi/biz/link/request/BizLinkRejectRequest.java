/*
 * Sends a link rejection for one linkid to the public-room V2 API and parses the reply into a
 * BizInfo holding a list of strings. create() with setLinkId() fills the single field before the
 * request is built.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class BizLinkRejectRequest extends BizLinkBaseRequest {

    // 连麦id
    public String linkId;

    /**
     * Use as create().setLinkId(id), and the setter returns this for chaining.
     */
    public static BizLinkRejectRequest create() {
        return new BizLinkRejectRequest();
    }

    @Override
    public Map<String, String> buildBodyParams() {
        // Unlike its siblings, this adds linkid through putParam() before super.buildBodyParams()
        // runs, rather than into the returned map. Keep that order.
        putParam("linkid", linkId);
        return super.buildBodyParams();
    }

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/linkReject");
        return builder;
    }

    @Override
    public BizInfo<ArrayList<String>> parseResponse(String result) {
        Type type = new TypeToken<BizInfo<ArrayList<String>>>() {
        }.getType();
        return gson.fromJson(result, type);
    }

    /**
     * Must be called before buildBodyParams runs, since that is when linkId is read.
     */
    public BizLinkRejectRequest setLinkId(String linkId) {
        this.linkId = linkId;
        return this;
    }
}
