/*
 * A paged list of link applications: a total kept as a string, an offset, a nullable more flag and
 * the entries.
 */
package chat.bithouse.kachi.biz.link.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.List;

public class BizApplyListInfo extends BizDataInfo {

    public AppliesBean applies;

    public static class AppliesBean  extends BizDataInfo {
        public String total;
        public int offset;
        public Boolean more;
        public List<BizLinkListBean> list;
    }
}
