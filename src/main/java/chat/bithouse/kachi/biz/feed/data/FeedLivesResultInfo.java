/*
 * Holds a page of LiveFeed items with an offset, and hasMore is true only when the int more equals
 * 1.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.ArrayList;

public class FeedLivesResultInfo extends BizDataInfo {
    public int more;
    public int offset;
    public ArrayList<LiveFeed> list;

    public boolean hasMore() {
        return more == 1;
    }
}
