package chat.bithouse.kachi.biz.base.data.user;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

/**
 * 用户认证信息
 */
public class BizVerifiedInfo extends BizDataInfo {
    // 用户讯息
    public String realname;
    /**
     * Carried in BizUserInfo.verifiedinfo, which is parceled and which copyBean shares rather than
     * clones.
     */
    public String credentials;
    public String error;
    // 认证类型
    public int type;

    public boolean official;
    // 用户认证状态
    public int status;


}
