/*
 * Holds one page of users plus paging state: an offset and a boolean more flag, which hasMore
 * returns unchanged.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo;

import java.util.ArrayList;

public class DiscoverUsersInfo extends BizDataInfo {

    public boolean more;
    public int offset;
    public boolean hasMore() {
        return more;
    }
    public ArrayList<BizUserInfo> users;
}
