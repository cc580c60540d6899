/*
 * Reward entry whose claim flags arrive as strings, where "1" means set and null or any other
 * value reads as unset.
 */
package chat.bithouse.kachi.level.bean;

import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class LevelRewardItem extends BizDataInfo {
    public String can_received;
    public String id;
    public String img;
    public String level;
    public String received;
    public String title;
    public String type;
    public boolean isTreasure = false;

    public boolean canReceive() {
        return TextUtils.equals(can_received, "1");
    }

    public boolean hasReceived() {
        return TextUtils.equals(received, "1");
    }

    /**
     * True only when can_received is "1" and received is not "1"; for example "1" and "0" gives
     * true, while "1" and "1" gives false.
     */
    public boolean isEnable() {
        return canReceive() && !hasReceived();
    }
}
