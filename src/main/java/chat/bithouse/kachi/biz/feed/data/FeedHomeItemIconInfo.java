/*
 * Holds three icon strings named min, max and top.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class FeedHomeItemIconInfo extends BizDataInfo {
	public String min;
	public String max;
	public String top;
}
