package chat.bithouse.kachi.topic;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.data.dynamic.Topic;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps BizInfo<ArrayList<Topic>> available at runtime despite erasure.
 */
class TopicRequest$1 extends TypeToken<BizInfo<ArrayList<Topic>>> {

    public TopicRequest$1() {}

}
