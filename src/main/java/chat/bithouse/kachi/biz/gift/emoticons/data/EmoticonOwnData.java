/*
 * Holds a list of owned emoticon entries and an int flag; isDisplayQuantity reports true for any
 * nonzero value.
 */
package chat.bithouse.kachi.biz.gift.emoticons.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.ArrayList;

public class EmoticonOwnData extends BizDataInfo {
    public ArrayList<EmoticonOwnItem> list;
    public int is_display_quantity;

    public boolean isDisplayQuantity() {
        return is_display_quantity==0?false:true;
    }
}
