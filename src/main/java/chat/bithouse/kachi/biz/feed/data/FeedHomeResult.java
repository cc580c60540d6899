/*
 * Bundles home entries, guide entries and a boolean that records whether love radar is opened.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.ArrayList;

public class FeedHomeResult extends BizDataInfo {

	public ArrayList<FeedHomeItemInfo> home;

	public ArrayList<FeedHomeGuideItemInfo> guide;

	public boolean loveRadarOpened;
}
