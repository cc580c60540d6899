/*
 * Captures BizInfo<ArrayList<FeedCategoryInfo>> as a runtime Type, so Gson can build the nested
 * list that erasure would otherwise hide.
 */
package chat.bithouse.kachi.biz.feed.request;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.feed.data.FeedCategoryInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CategoryTypeToken extends TypeToken<BizInfo<ArrayList<FeedCategoryInfo>>> {
}
