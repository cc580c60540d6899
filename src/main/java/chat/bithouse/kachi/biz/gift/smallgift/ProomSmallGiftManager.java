/*
 * Routes each incoming gift play to a ProomSmallGiftView kept per receiver uid, and creates and
 * attaches that view on first use. addGift wraps the play in a SmallGiftInfo, counts its label,
 * queues it on the view's provider and prompts the consumer. Quanmai gifts are queued in arrival
 * order, non-repeating ones by amount, and repeating ones at the tail. startAllConsumers later
 * switches every provider to its quanmai queue and sets currentKey. views must be non-null before
 * addGift runs.
 */
package chat.bithouse.kachi.biz.gift.smallgift;

import android.content.Context;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.gift.UserGiftManager;
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayInfo;
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo;
import chat.bithouse.kachi.biz.gift.data.BizSimpleGiftInfo;
import chat.bithouse.kachi.biz.gift.data.SmallGiftInfo;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftConsumer;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftProvider;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftStatus;
import chat.bithouse.kachi.biz.gift.smallgift.view.EmoticonAnimView;
import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftContainerView;
import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftView;
import chat.bithouse.kachi.lib.utils.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

/**
 * 房间小礼物容器控制器
 */
public class ProomSmallGiftManager implements ProomSmallGiftView.SmallGiftCallback {


    public UserGiftManager userGiftManager;
    /**
     * Keyed by receiver uid, so each receiver has one view and one set of queues, whoever sent the
     * gift.
     */
    public HashMap<String, ProomSmallGiftView> views;
    /**
     * Sender uid of the first quanmai gift found by startAllConsumers; it is left empty when none
     * is found.
     */
    public String currentKey;
    public EmoticonAnimView emoticonAnimView;

    /**
     * Set to true by startAllConsumers.
     */
    public boolean flushing;
    public long lastUpdateTime;
    public int pendingCount;
    public int retryCount;

    public int maxCount;
    public int minCount;

    public ArrayList<BizGiftPlayInfo> pendingGifts;
    /** Screen and status bar sizes and the size of one gift view, in pixels, set by UserGiftManager. */
    public int screenWidth, barHeight, giftViewWidth, giftViewHeight;


    /**
     * 添加一个礼物
     */
    public final void addGift(Context context, BizGiftPlayInfo gift) {
        final HashMap<String, ProomSmallGiftView> views = this.views;
        // A null gift or a missing UserGiftManager drops the play without any effect.
        if (gift == null || userGiftManager == null) {
            return;
        }
        BizSimpleGiftInfo bizSimpleGiftInfo = new BizSimpleGiftInfo();
        bizSimpleGiftInfo.playerInfo = gift.mAuthorBean;
        BizGiftPlayerInfo author = gift.mAuthorBean;
        BizGiftPlayerInfo receiver = gift.mReceiver;
        bizSimpleGiftInfo.giftInfo = gift.mGiftBean;
        // The play is dropped unless the receiver, author, gift bean, relativeInfo and its
        // property are all present.
        if (receiver == null || author == null || bizSimpleGiftInfo.giftInfo == null || bizSimpleGiftInfo.giftInfo.relativeInfo == null || bizSimpleGiftInfo.giftInfo.relativeInfo.property == null) {
            return;
        }
        boolean isQuanmai = BizGiftPlayInfo.isPublic_room_type(gift.public_room_type);
        String receiverId = receiver.uid;
        String senderId = author.uid;
        // Using the receiver uid as the key puts every gift to one receiver into the same view's
        // queues.
        String id = receiverId;



        if (userGiftManager == null) {
            return;
        }
        ProomSmallGiftView giftView = views.get(id);
        Objects.toString(giftView);
        // On the first gift for a receiver, the view gets a handler, IDLE status, an empty label
        // map and its provider. It is stored in views before it is attached, so it stays tracked
        // even when no container is returned.
        if (giftView == null) {
            giftView = new ProomSmallGiftView(context);
            giftView.handler = new WeakHandler(giftView);
            new ArrayList<>();
            giftView.status = SmallGiftStatus.IDLE;
            giftView.map = new HashMap<>();
            giftView.initProvider();
            giftView.setSmallGiftCallback(this);
            views.put(id, giftView);
            if (userGiftManager == null) {
                return;
            }
            ProomSmallGiftContainerView giftContainer = userGiftManager.getBlindBoxLuckyContainerView();
            if (giftContainer != null) {
                giftContainer.addChildView(giftView);
            }
        }

        SmallGiftInfo smallGiftInfo = new SmallGiftInfo();
        smallGiftInfo.isCustomRepeat = false;
        smallGiftInfo.sendToSelf = false;
        smallGiftInfo.needRepeat = true;
        smallGiftInfo.count = 1;
        smallGiftInfo.isQuanmaiGift = isQuanmai;
        smallGiftInfo.sendToSelf = author == receiver;
        smallGiftInfo.simpleGift = bizSimpleGiftInfo;
        // True only when customRepeat exists with a number above 0. setHitNum relies on this when
        // it reads customRepeat.
        smallGiftInfo.isCustomRepeat = (gift.mGiftBean.relativeInfo.customRepeat != null && gift.mGiftBean.relativeInfo.customRepeat.number > 0);
        smallGiftInfo.receiverId = id;
        smallGiftInfo.senderId = senderId;
        smallGiftInfo.needRepeat = gift.getNeedRepeat();
        smallGiftInfo.count = gift.getGiftNum();
        final HashMap<String, Integer> extras = giftView.map;
        String alias = smallGiftInfo.simpleGift.giftInfo.relativeInfo.label;
        // Counts plays per non-empty label for this view. For example, a second gift with label L
        // makes its count 2. The count rises even when the provider below is disabled.
        if (!TextUtils.isEmpty(alias)) {
            String label = smallGiftInfo.simpleGift.giftInfo.relativeInfo.label;
            extras.put(label, extras.containsKey(label) ? extras.get(label) + 1 : 1);
            giftView.toString();
        }

        SmallGiftProvider provider = giftView.provider;
        // A disabled provider drops the gift: nothing is queued and the consumer is not prompted.
        if (provider.enabled) {
            if (smallGiftInfo.isQuanmaiGift) {
                // The consumer reads these gifts only while quanmaiQueue is the provider's current
                // queue.
                provider.quanmaiQueue.add(smallGiftInfo);
            } else {
                LinkedList<SmallGiftInfo> queue = provider.normalQueue;
                // Non-repeating gifts go in descending amount order, after any equal amounts. For
                // queue amounts [50, 20, 10], adding 30 stops at index 1 (30 > 20), giving [50,
                // 30, 20, 10]. Adding 20 instead passes 50 and 20 and lands before 10.
                if (!smallGiftInfo.needRepeat) {
                    int index = 0;
                    try {
                        while (index < queue.size()) {
                            String giftAmount = smallGiftInfo.simpleGift.giftInfo.getAmount();
                            String queueAmount = queue.get(index).simpleGift.giftInfo.getAmount();
                            int current = Integer.parseInt(giftAmount);
                            int inQueue = Integer.parseInt(queueAmount);
                            if (current > inQueue) {
                                break;
                            }
                            index++;
                        }
                    } catch (Exception e) {
                        // If either amount throws while being read or parsed, for example a
                        // non-numeric string, the gift goes to the tail.
                        index = queue.size();
                    }
                    queue.add(index, smallGiftInfo);
                } else {
                    queue.add(smallGiftInfo);
                }
            }
            // The consumer takes the head of the current queue, so a gift placed in the other
            // queue waits until that queue becomes current.
            if (provider.consumer != null) {
                provider.consumer.consume();
            }
        }



    }

    /**
     * An empty views map counts as all idle.
     */
    public final boolean isAllIdle() {
        for (ProomSmallGiftView view : views.values()) {
            if (view.getStatus() != SmallGiftStatus.IDLE) {
                return false;
            }
        }
        return true;
    }

    public final void startAllConsumers() {
        final HashMap<String, ProomSmallGiftView> views = this.views;
        String ownerId = "";
        // Takes the sender uid of the first view whose getFirstQuanmai returns a gift. HashMap
        // iteration order is unspecified, so with several such views any one of them may supply
        // it.
        for (ProomSmallGiftView gift : views.values()) {
            SmallGiftInfo info = gift.getFirstQuanmai();
            if (info != null) {
                ownerId = info.simpleGift.playerInfo.uid;
                break;
            }
        }
        currentKey = ownerId;
        flushing = true;
        views.values().size();
        // Every provider is switched to its quanmai queue, but only providers that already have a
        // consumer are started now.
        for (ProomSmallGiftView giftView : views.values()) {
            SmallGiftProvider provider = giftView.provider;
            provider.quanmai = true;
            provider.currentQueue = provider.quanmaiQueue;
            
            SmallGiftConsumer consumer = provider.consumer;
            if (consumer == null) {
                continue;
            }
            consumer.consume();
        }
    }

}
