package chat.bithouse.kachi.biz.gift.smallgift.view;

import chat.bithouse.kachi.biz.gift.data.SmallGiftInfo;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftProvider;

/**
 * A SmallGiftInfo provider that adds no behavior to its base class.
 */
class ProomSmallGiftView$1 extends SmallGiftProvider<SmallGiftInfo> {
    public ProomSmallGiftView$1() {
    }
}
