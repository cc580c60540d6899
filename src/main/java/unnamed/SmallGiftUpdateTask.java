/*
 * Runnable for a small-gift view: kind 0 starts its move animation, and any other kind handles the
 * end of the view's current gift. After resetting the view, it lets the view's own consumer play
 * on when that consumer accepts the head of the current queue. Otherwise it reports to the
 * ProomSmallGiftManager behind the callback. For a quanmai gift, that manager step prunes
 * self-sent entries from every view's quanmai queue. Once all views are idle and empty, it returns
 * each provider to its normal queue and restarts it.
 */
package unnamed;

import android.text.TextUtils;

import chat.bithouse.kachi.biz.gift.data.SmallGiftInfo;
import chat.bithouse.kachi.biz.gift.smallgift.ProomSmallGiftManager;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftConsumer;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftProvider;
import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftView;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

public final class SmallGiftUpdateTask implements Runnable{

    private final ProomSmallGiftView view;

    private final byte kind;

    public SmallGiftUpdateTask(final ProomSmallGiftView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0: {
                view.playMoveAnimation(true);
                return;
            }
            default: {
                SmallGiftInfo currentGift = view.currentGift;
                if (currentGift == null) return;
                // This is read before reset(), so the flag belongs to the gift that just finished,
                // whatever reset changes.
                boolean isQuanmaiGift = currentGift.isQuanmaiGift;
                view.reset();
                view.toString();
                // The view's own consumer is preferred. The manager is reached only when that
                // consumer is absent or canConsume rejects the head of currentQueue.
                if (view.consumer != null && view.canConsume((SmallGiftInfo) view.provider.currentQueue.peek())) {
                    SmallGiftConsumer consumer = view.consumer;
                    view.toString();
                    consumer.consume();
                } else if (view.callback != null) {
                    ProomSmallGiftManager proomSmallGiftManager = (ProomSmallGiftManager)view.callback;
                    HashMap viewMap = proomSmallGiftManager.views;
                    proomSmallGiftManager.isAllIdle();
                    // A normal gift during a flush restarts consumers only once every view is
                    // idle. A normal gift outside a flush needs no manager action.
                    if (!isQuanmaiGift && proomSmallGiftManager.flushing) {
                        if (proomSmallGiftManager.isAllIdle()) proomSmallGiftManager.startAllConsumers();
                    } else if (isQuanmaiGift) {
                        String sendUid = proomSmallGiftManager.currentKey;
                        for (ProomSmallGiftView p : (Collection<ProomSmallGiftView>) viewMap.values()) {
                            LinkedList quanmaiQueue = p.provider.quanmaiQueue;
                            // An empty currentKey skips pruning for every view.
                            if (TextUtils.isEmpty(sendUid)) {
                                continue;
                            }
                            // 丢弃队首连续的、发给自己且 key 相同的礼物
                            while (true) {
                                SmallGiftInfo peek = (SmallGiftInfo) quanmaiQueue.peek();
                                // The loop stops at the first entry that is not self-sent or comes
                                // from another sender. With key u1 and queue [self u1, self u1,
                                // u2, self u1], the first two are polled and the rest stay. Each
                                // examined entry needs a non-null playerInfo.
                                if (peek == null || !peek.sendToSelf || !TextUtils.equals(peek.simpleGift.playerInfo.uid, sendUid))
                                    break;
                                quanmaiQueue.poll();
                            }
                        }
                        if (proomSmallGiftManager.isAllIdle()) {
                            Iterator iterator = viewMap.values().iterator();
                            while (iterator.hasNext()) {
                                SmallGiftProvider smallGiftProvider = ((ProomSmallGiftView)iterator.next()).provider;
                                AbstractCollection abstractCollection = smallGiftProvider.currentQueue;
                                boolean empty = abstractCollection == null || abstractCollection.isEmpty();
                                Objects.toString(smallGiftProvider.currentQueue);
                                Objects.toString(smallGiftProvider.quanmaiQueue);
                                // One non-empty currentQueue is enough to restart every consumer
                                // and end this run, leaving the flush state as it is.
                                if (!empty) {
                                    proomSmallGiftManager.startAllConsumers();
                                    return;
                                }
                            }
                            // The flush ends only when every currentQueue is empty. The key and
                            // flag are cleared, and each provider switches back to its normalQueue
                            // before its consumer is asked to consume.
                            proomSmallGiftManager.currentKey = "";
                            proomSmallGiftManager.flushing = false;
                            viewMap.values().size();
                            for (ProomSmallGiftView p : (Collection<ProomSmallGiftView>) viewMap.values()) {
                                SmallGiftProvider smallGiftProvider = p.provider;
                                smallGiftProvider.quanmai = false;
                                smallGiftProvider.currentQueue = smallGiftProvider.normalQueue;
                                SmallGiftConsumer smallGiftConsumer = smallGiftProvider.consumer;
                                if (smallGiftConsumer != null) smallGiftConsumer.consume();
                            }
                        }
                    }
                }
            }
        }
    }
}
