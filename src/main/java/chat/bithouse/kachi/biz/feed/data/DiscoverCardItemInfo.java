/*
 * Describes one card: a schema string, a background image, a title and a subtitle.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class DiscoverCardItemInfo extends BizDataInfo {
	public String schema;
	public String bg_img;

	public String title;
	public String sub_title;

}
