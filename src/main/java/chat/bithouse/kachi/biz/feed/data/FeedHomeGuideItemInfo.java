/*
 * Describes a guide entry: name, title, float X and Y position, index and schema.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class FeedHomeGuideItemInfo extends BizDataInfo {
	public String name;
	public String title;
	public float guideX;
	public float guideY;
	public int index;

	public String schema;
}
