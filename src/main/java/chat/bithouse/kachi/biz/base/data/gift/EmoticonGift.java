package chat.bithouse.kachi.biz.base.data.gift;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

/**
 * Adds fields only and no parceling beyond BizDataInfo.
 */
public class EmoticonGift extends BizDataInfo{

    public String img; //表情图片地址
    public String emoji_id; // 表情礼物id
    public String user_id; // 送礼方ID
}
