/*
 * Decides whether a gift is shown as a repeat gift. It walks from SmallGiftInfo down to its
 * property bean, then applies the repeat flags in order: needRepeat, then isCustomRepeat, then the
 * repeat count together with the property flag.
 */
package chat.bithouse.kachi.biz.gift.utils;

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo;
import chat.bithouse.kachi.biz.gift.data.BizGiftPropertyBean;
import chat.bithouse.kachi.biz.gift.data.BizSimpleGiftInfo;
import chat.bithouse.kachi.biz.gift.data.GiftRelativeInfo;
import chat.bithouse.kachi.biz.gift.data.SmallGiftInfo;

public abstract class ProomUtils {
    public static boolean shouldDisplayGift(SmallGiftInfo smallGiftInfo) {
        BizGiftInfo bizGiftInfo;
        GiftRelativeInfo giftRelativeInfo;
        BizGiftPropertyBean giftPropertyBean;
        // A missing link anywhere in the chain means the gift is not displayed. The assignments
        // inside the condition keep the last two objects for the final check.
        if (smallGiftInfo == null || smallGiftInfo.simpleGift == null || (bizGiftInfo = smallGiftInfo.simpleGift.giftInfo) == null || (giftRelativeInfo = bizGiftInfo.relativeInfo) == null || (giftPropertyBean = giftRelativeInfo.property) == null) {
            return false;
        }
        if (!smallGiftInfo.needRepeat) {
            return false;
        }
        if (smallGiftInfo.isCustomRepeat) {
            return true;
        }
        // For example, repeatNum 3 with repeatGift 1 gives true, while repeatNum 0 or repeatGift 0
        // gives false.
        return giftRelativeInfo.repeatNum > 0 && giftPropertyBean.repeatGift == 1;
    }
}
