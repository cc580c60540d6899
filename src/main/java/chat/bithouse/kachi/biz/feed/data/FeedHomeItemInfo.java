/*
 * Describes one home entry: id, name, description, guard string, icon set, animation string and
 * schema.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class FeedHomeItemInfo extends BizDataInfo {
	public String id;
	public String name;

	public String describe;
    public String guard;
	public FeedHomeItemIconInfo icon;

	public String planet_ani;
	public String schema;
}
