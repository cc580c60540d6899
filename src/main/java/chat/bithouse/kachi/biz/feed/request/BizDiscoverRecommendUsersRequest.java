/*
 * Requests a page of recommended users on the user host and turns the reply into a BizInfo holding
 * DiscoverUsersInfo. Set offset and num before getUriBuilder runs. An empty "data" array is
 * normalized before parsing, just as in the followings request.
 */
package chat.bithouse.kachi.biz.feed.request;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class BizDiscoverRecommendUsersRequest extends BizUserBaseRequest {
    /**
     * Index of the first user wanted, sent as offset.
     */
    public int offset;
    /**
     * Number of users wanted, sent as num. The byte type limits it to 127, and larger values wrap
     * negative.
     */
    public byte num;

    @NonNull
    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder
                .path("/userRecommend/list")
                .appendQueryParameter("offset", String.valueOf(offset))
                .appendQueryParameter("num", String.valueOf(num));
        return builder;
    }

    @Override
    public final Object parseResponse(@NonNull String response) {
        Gson gson = this.gson;
        // The token subclass gives Gson the full wrapped type, which erasure would otherwise drop.
        Type type = new RecommendUsersTypeToken().getType();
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
