/*
 * One entry in a link or application list: link id, status, position, user, audio value and two
 * flags.
 */
package chat.bithouse.kachi.biz.link.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class BizLinkListBean extends BizDataInfo {

    public String linkid;
    public String status;
    public String position;
    public BizLinkUserBean user;
    public int audio;
    public boolean use_host;
    public boolean boss_position;
}
