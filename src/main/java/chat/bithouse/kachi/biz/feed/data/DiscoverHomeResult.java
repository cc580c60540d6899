/*
 * Groups banner cards, one top banner card and a list of FeedHomeItemInfo home entries.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.ArrayList;

public class DiscoverHomeResult extends BizDataInfo {

	public ArrayList<DiscoverCardItemInfo> banner;
	public DiscoverCardItemInfo top_banner;
	public ArrayList<FeedHomeItemInfo> home;
}
