package chat.bithouse.kachi.biz.base.data.user;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import unnamed.MiscHelpers;

/**
 * 主播画像
 */
public class UserPortrait extends BizDataInfo {
    /**
     * 人物描述
     */
    public String people;
    /**
     * 动态描述
     */
    public String movements;

    @Override
    public String toString() {
        // The builder already holds the people part and the movements prefix. movements and the
        // closing "'}" are passed to MiscHelpers.appendTwoStrings.
        return MiscHelpers.appendTwoStrings(new StringBuilder("UserPortrait{people='").append(people).append("'movements='"), movements, "'}");
    }
}
