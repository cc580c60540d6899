/*
 * Response data for a link application: the link id, a sub error code, jump data, a mute flag and
 * whether applying is allowed.
 */
package chat.bithouse.kachi.biz.link.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;
import chat.bithouse.kachi.biz.base.jump.data.JumpData;

public class BizApplyInfo extends BizDataInfo {
    public String linkid;// 连麦id
    public int sub_errno;
    public JumpData jump_data;
    public boolean needMute;

    /**
     * True only when isApply is exactly 1; the int default 0 or any other value gives false.
     */
    public boolean checkIsApply() {
        return isApply == 1;
    }

    public int isApply;//是否可以申请连麦 1 是 0 否

    @Override
    public String toString() {
        return "BizApplyInfo{" +
                "linkid='" + linkid + '\'' +
                ", sub_errno=" + sub_errno +
                ", jump_data=" + jump_data +
                ", needMute=" + needMute +
                '}';
    }
}
