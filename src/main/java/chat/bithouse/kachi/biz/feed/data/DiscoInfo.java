/*
 * Carries a reservation toast, an int reserved marker and a nested time-limit record.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class DiscoInfo extends BizDataInfo {
    public String reserve_toast;
    public int reserved;
    public DiscoTimeLimit disco_time_limit;
}
