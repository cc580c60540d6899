/*
 * Wraps the list of current links as linking.list, using the same entry type as applications.
 */
package chat.bithouse.kachi.biz.link.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.List;

public class BizLinkingListInfo extends BizDataInfo{

    public LinkingBean linking;

    public static class LinkingBean extends BizDataInfo{

        public List<BizLinkListBean> list;
    }
}
