/*
 * Builds the paged live-list request on the feed host, filtered by pid and category and optionally
 * tagged with a source. It parses the reply into a BizInfo wrapping FeedLivesResultInfo.
 * getUriBuilder reads the fields when it runs, so set them first.
 */
package chat.bithouse.kachi.biz.feed.request;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.bithouse.kachi.biz.feed.data.FeedLivesResultInfo;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class BizFeedLivesRequest extends BizFeedBaseRequest<FeedLivesResultInfo> {
    public int offset;
    /**
     * Page size as a byte, so values over 127 wrap before becoming num.
     */
    public byte num;
    public String pid;
    public String cateId;
    @Nullable
    public String source;

    @NonNull
    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder
                .path("/feed/getLives")
                .appendQueryParameter("offset", String.valueOf(offset))
                .appendQueryParameter("num", String.valueOf(num));
        String topicId = null;
        // topicId is null at this point, so this branch always runs and pid and cate_id are sent,
        // never topic_id.
        if (TextUtils.isEmpty(topicId)) {
            builder
                    .appendQueryParameter("pid", pid)
                    .appendQueryParameter("cate_id", cateId);
        } else {
            builder.appendQueryParameter("topic_id", topicId);
        }
        // source is added only when it is non-null and non-empty, so an empty string leaves the
        // parameter out.
        if (!TextUtils.isEmpty(source)) {
            builder.appendQueryParameter("source", source);
        }
        return builder;
    }

    @Override
    public final Object parseResponse(@NonNull String response) {
        Gson gson = this.gson;
        Type type = new LivesTypeToken().getType();
        try {
            JSONObject responseObj = new JSONObject(response);
            String data = responseObj.optString("data");
            // An empty array in "data" is replaced by an empty object before parsing
            if (TextUtils.equals("[]", data)) {
                responseObj.put("data", new JSONObject());
                return gson.fromJson(responseObj.toString(), type);
            }
        } catch (JSONException ignore) {
        }
        return gson.fromJson(response, type);
    }
}
