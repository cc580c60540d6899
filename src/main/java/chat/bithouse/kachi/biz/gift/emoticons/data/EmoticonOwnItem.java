/*
 * Ownership record for one emoticon; EmoticonItem.getIcon reads its quantity.
 */
package chat.bithouse.kachi.biz.gift.emoticons.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class EmoticonOwnItem extends BizDataInfo {
    public int emoji_id;
    public int id;
    public int quantity;
}
