/*
 * Moves gifts one at a time from a provider's current queue into its ProomSmallGiftView, passing
 * itself along to startGift.
 */
package chat.bithouse.kachi.biz.gift.smallgift.giftconsumer;

import chat.bithouse.kachi.biz.gift.data.SmallGiftInfo;
import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftView;

import java.util.Objects;

/**
 * 小礼物消费者
 */
public class SmallGiftConsumer<T> {
    public ProomSmallGiftView view;
    public SmallGiftProvider provider;


    /**
     * 开启消费
     */
    public final void consume() {
        ProomSmallGiftView view = this.view;
        SmallGiftProvider provider = this.provider;
        if (provider == null) {
            return;
        }
        // The head is only peeked until canConsume approves it, so a refused gift stays first for
        // a later call. Queue items must be SmallGiftInfo, or the cast throws.
        Object item = provider.currentQueue.peek();
        if (item == null || view == null || !view.canConsume((SmallGiftInfo) item)) {
            return;
        }
        Objects.toString(provider.currentQueue.poll());
        view.startGift(item, this);
    }
}
