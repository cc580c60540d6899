/*
 * Carries a single int status for love radar.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class LoveRadarStatusData extends BizDataInfo {
	public int status;
}
