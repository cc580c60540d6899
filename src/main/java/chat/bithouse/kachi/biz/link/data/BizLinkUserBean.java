/*
 * Profile data for a user shown in a link list.
 */
package chat.bithouse.kachi.biz.link.data;

import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class BizLinkUserBean extends BizDataInfo {
    public long age;
    public String avatar;
    public String gender;
    public Integer level;
    public String nickname;
    public String role_icon;
    public String uid;

    /**
     * Case-sensitive match on "M" through TextUtils.equals, so a null gender or "m" both give
     * false.
     */
    public boolean isMale() {
        return TextUtils.equals("M", gender);
    }
}
