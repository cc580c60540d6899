/*
 * Request for the topic list: it takes the base request's URI builder, sets its path, and uses
 * Gson to parse the JSON reply into a BizInfo wrapping a list of topics.
 */
package chat.bithouse.kachi.topic;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.data.dynamic.Topic;
import chat.bithouse.kachi.dynamic.request.BaseDynamicRequest;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TopicRequest extends BaseDynamicRequest {

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder uriBuilder = super.getUriBuilder();
        uriBuilder.path("/topic/list");
        return uriBuilder;
    }

    @Override
    public final Object parseResponse(String s) {
        Type type = new TopicListType().getType();
        return (BizInfo) gson.fromJson(s, type);
    }

    /**
     * Subclassing TypeToken keeps the full generic type at runtime, which Gson needs to build the
     * nested list.
     */
    static class TopicListType extends TypeToken<BizInfo<ArrayList<Topic>>> {

        public TopicListType() {}

    }
}
