/*
 * Gives Gson the runtime type BizInfo<FeedLivesResultInfo> for parsing the live-list reply.
 */
package chat.bithouse.kachi.biz.feed.request;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.feed.data.FeedLivesResultInfo;

import com.google.gson.reflect.TypeToken;

class LivesTypeToken extends TypeToken<BizInfo<FeedLivesResultInfo>> {
}
