/*
 * Holds a searched group's fields as strings, with isJoined turning is_joined into a boolean.
 */
package chat.bithouse.kachi.main.search.bean;

import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class BizGroupInfo extends BizDataInfo {
    public String group_id;
    public String name;
    public String avatar;
    public String intro;
    public String is_joined;

    public boolean isJoined() {
        // True only for exactly "1"; null, "0" or "true" all give false.
        return TextUtils.equals("1", is_joined);
    }
}
