/*
 * Requests the feed category index on the feed host and parses the whole reply as a BizInfo
 * holding a list of FeedCategoryInfo.
 */
package chat.bithouse.kachi.biz.feed.request;

import android.net.Uri;

import androidx.annotation.NonNull;

import chat.bithouse.kachi.biz.feed.data.FeedCategoryInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BizFeedCategoryRequest extends BizFeedBaseRequest<ArrayList<FeedCategoryInfo>> {
    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/category/index");
        return builder;
    }

    @Override
    public final Object parseResponse(@NonNull String response) {
        Type type = new CategoryTypeToken().getType();
        // Unlike the other feed requests, there is no empty-array check here, and the reply text
        // goes straight to Gson.
        return gson.fromJson(response, type);
    }
}
