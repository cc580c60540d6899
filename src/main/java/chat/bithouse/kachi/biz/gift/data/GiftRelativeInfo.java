/*
 * Data holder for the repeat count, custom repeat, property and label that go with a gift.
 */
package chat.bithouse.kachi.biz.gift.data;

import androidx.annotation.Nullable;

import chat.bithouse.kachi.biz.base.data.gift.BizGiftCustomRepeatBean;

@SuppressWarnings({"unused"})
public class GiftRelativeInfo {
    public int repeatNum;
    public BizGiftCustomRepeatBean customRepeat;
    // May be null, and toString then prints property=null.
    @Nullable
    public BizGiftPropertyBean property;
    public String label;
    /** Shared by the sends of one combo. */
    public String repeatId;

    @Override
    public final String toString() {
        // keepRepeat is printed as a fixed null, and label and repeatId are left out of the
        // string.
        return "(repeatNum=" +
                repeatNum +
                ", customRepeat=" +
                customRepeat +
                ", keepRepeat=null" +
                ", property=" +
                property +
                ")";
    }
}
