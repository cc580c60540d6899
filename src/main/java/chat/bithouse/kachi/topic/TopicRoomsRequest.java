/*
 * Requests one page of rooms for a topic. The offset, num and topicId setters feed the query of
 * the search/topic path. parseResponse first normalises the "data" field before Gson maps the
 * reply to FeedLivesResultInfo.
 */
package chat.bithouse.kachi.topic;

import android.net.Uri;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.feed.data.FeedLivesResultInfo;
import chat.bithouse.kachi.biz.feed.request.BizFeedBaseRequest;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicRoomsRequest extends BizFeedBaseRequest<FeedLivesResultInfo> {
    /**
     * Unless changed, the defaults produce offset=0&num=15&topic_id= with an empty topic id.
     */
    private int offset = 0;
    private int num = 15;
    private String topicId = "";  //分类id

    public static TopicRoomsRequest create() {
        return new TopicRoomsRequest();
    }

    public TopicRoomsRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public TopicRoomsRequest setNum(int num) {
        this.num = num;
        return this;
    }

    public TopicRoomsRequest setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/publicRoomV2/search/topic")
                .appendQueryParameter("offset", String.valueOf(offset))
                .appendQueryParameter("num", String.valueOf(num))
                .appendQueryParameter("topic_id", topicId);
        return builder;
    }

    @Override
    public BizInfo<FeedLivesResultInfo> parseResponse(String result) {
        Type type = new TypeToken<BizInfo<FeedLivesResultInfo>>() {
        }.getType();
        // The JSON is parsed here only to inspect "data". Any other shape of data is parsed
        // unchanged by the final gson call.
        try {
            final JSONObject jsonObject = new JSONObject(result);
            //服务器返回的有时候是[]， 有时候是{}
            String data = jsonObject.optString("data");
            // When data is an empty array, as in {"data":[]}, it is swapped for {} so Gson can map
            // it to the object type. A JSONException skips this and falls back to parsing the raw
            // string.
            if (TextUtils.equals("[]",data)){
                jsonObject.put("data",new JSONObject());
                return gson.fromJson(jsonObject.toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return gson.fromJson(result, type);
    }
}
