/*
 * Holds one emoticon's parsed fields and picks which of its two images to show from the attached
 * ownership record.
 */
package chat.bithouse.kachi.biz.gift.emoticons.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class EmoticonItem extends BizDataInfo {
    public int id;
    public String name;
    public int unlockRoomLevel;
    public ImgInfo img;
    public EmoticonOwnItem ownStatus;
    public int is_special;
    public int categoryId;

    public boolean isDisplayQuantity = false;

    public String getIcon() {
        if (img == null) {
            return null;
        }
        // img.have is chosen only when ownStatus exists with quantity above 0. A null ownStatus or
        // quantity 0 gives img.not_have, and a null img gives null.
        return ownStatus != null && ownStatus.quantity > 0 ? img.have : img.not_have;
    }

    public boolean isSpecial() {
        // Any nonzero is_special, negative included, counts as special.
        return is_special==0?false:true;
    }

    public static class ImgInfo extends BizDataInfo {
        public String resource;
        public String have;
        public String not_have;

    }
}
