/*
 * Carries the full generic type BizInfo<DiscoverUsersInfo> to Gson for the followings reply.
 */
package chat.bithouse.kachi.biz.feed.request;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.feed.data.DiscoverUsersInfo;

import com.google.gson.reflect.TypeToken;

class FollowUsersTypeToken extends TypeToken<BizInfo<DiscoverUsersInfo>> {
}
