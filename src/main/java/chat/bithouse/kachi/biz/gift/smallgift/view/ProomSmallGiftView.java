/*
 * Drives one floating small-gift item on the room screen: it decides whether an incoming gift can
 * start here or merge into the running combo, flies it from a start point toward the receiver's
 * position, and shrinks it away once the combo stops. canConsume gates the gift, and startGift
 * works out the start and end points and plays the opening animation. playMoveAnimation sets the
 * offsets and then calls applyOffset, which queues a WHAT_CHECK_COMBO_STOP message. updateCombo
 * cancels that message while hits keep coming, and handleMessage shrinks the item and posts an
 * update task. status, currentGift and the offsets are shared by all of these. The callback is
 * always cast to ProomSmallGiftManager, and initProvider builds the provider and consumer pair
 * that getFirstQuanmai reads.
 */
package chat.bithouse.kachi.biz.gift.smallgift.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.baseui.CustomConstraint;
import chat.bithouse.kachi.biz.baseui.kt.CoilKtKt;
import chat.bithouse.kachi.biz.gift.UserGiftManager;
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo;
import chat.bithouse.kachi.biz.gift.data.BizSimpleGiftInfo;
import chat.bithouse.kachi.biz.gift.data.SmallGiftInfo;
import chat.bithouse.kachi.biz.gift.smallgift.IProomSmallGiftContainer;
import chat.bithouse.kachi.biz.gift.smallgift.ProomSmallGiftManager;
import chat.bithouse.kachi.biz.gift.smallgift.comboconsumer.ComboStatus;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftConsumer;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftProvider;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftStatus;
import chat.bithouse.kachi.biz.gift.utils.ProomUtils;
import chat.bithouse.kachi.biz.im.GiftChatListener;
import chat.bithouse.kachi.lib.utils.ThreadUtils;
import chat.bithouse.kachi.lib.utils.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

import kotlin.Pair;

import unnamed.ComboAnimationRunnable;
import unnamed.SuccessResultIgnorer;
import unnamed.SmallGiftUpdateTask;
import unnamed.GiftAnimatorRunnable;
import unnamed.EmoticonAnimRunnable;

/**
 * Implements WeakHandler.IHandler so delayed WHAT_CHECK_COMBO_STOP messages arrive in
 * handleMessage, and ComboCallback so the combo view can reach back to this item.
 */
public class ProomSmallGiftView extends CustomConstraint implements WeakHandler.IHandler, ProomSmallGiftComboView.ComboCallback {
    /**
     * An offset of 0 means "no position". applyOffset translates only when both offsets differ
     * from it, and playMoveAnimation skips the flight when both equal it.
     */
    public static final int NO_FLAG = 0;
    /**
     * Queued 500 ms after a move ends. updateCombo removes it, so a combo in progress keeps the
     * item on screen.
     */
    private static final int WHAT_CHECK_COMBO_STOP = 1;
    /**
     * Set by playMoveAnimation from currentGift.endPoint, with x negated under RTL.
     */
    public int offsetX;
    public int offsetY;
    public SmallGiftInfo currentGift;
    /**
     * IDLE accepts any gift that passes the filters, COMBOING accepts only a matching gift, and
     * CONSUMING rejects everything.
     */
    public SmallGiftStatus status;
    public WeakHandler handler;
    public ImageView iconView;
    public ProomSmallGiftComboView comboView;
    /**
     * Set by startGift for each gift that starts playing, not for combo merges.
     */
    public SmallGiftConsumer consumer;
    public SmallGiftProvider provider;
    /**
     * Must be a ProomSmallGiftManager, because canConsume and startGift cast it to that class.
     */
    public SmallGiftCallback callback;
    public HashMap map;

    public ProomSmallGiftView(Context context) {
        super(context);
    }

    /**
     * Gifts merge into one combo only when both are displayable and share gift id and sender uid.
     * The second gift must also carry a non-empty repeatId. A null on either side gives false,
     * and the repeatId test looks at g2 alone.
     */
    public static boolean isSameGift(SmallGiftInfo g1, SmallGiftInfo g2) {
        if (g1 == null || g2 == null) {
            return false;
        }
        if (!ProomUtils.shouldDisplayGift(g1) || !ProomUtils.shouldDisplayGift(g2)) {
            return false;
        }
        String gid1 = g1.simpleGift.giftInfo.giftid;
        String gid2 = g2.simpleGift.giftInfo.giftid;
        if (!TextUtils.equals(gid1, gid2)) {
            return false;
        }
        String uid1 = g1.simpleGift.playerInfo.uid;
        String uid2 = g2.simpleGift.playerInfo.uid;
        if (!TextUtils.equals(uid1, uid2)) {
            return false;
        }
        return !TextUtils.isEmpty(g2.simpleGift.giftInfo.relativeInfo.repeatId);
    }

    /**
     * Binds the child views, registers this item as the combo view's callback (updateCombo relies
     * on that link), then resets so the item starts hidden and IDLE.
     */
    @Override
    public final void initViews() {
        iconView = findViewById(R.id.img_gift_icon);
        comboView = findViewById(R.id.gift_combo);
        comboView.setComboCallback(this);

        reset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.proom_smallgift_item;
    }

    /**
     * Hiding the view, clearing currentGift and setting IDLE is what lets canConsume accept the
     * next gift without the combo checks.
     */
    public final void reset() {
        setVisibility(View.GONE);
        status = SmallGiftStatus.IDLE;
        currentGift = null;

        toString();
    }

    /**
     * Returns the parent only when it is a ViewGroup, and null for no parent or any other
     * ViewParent.
     */
    private ViewGroup getParentView() {
        ViewParent p = getParent();
        if (p == null) {
            return null;
        }
        if (!(p instanceof ViewGroup)) {
            return null;
        }

        return (ViewGroup) p;
    }

    /**
     * The combo-stop check. Marking CONSUMING first makes canConsume reject new gifts during the
     * exit. The shrink starts at 0.8, the scale a combo flight ends at.
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_CHECK_COMBO_STOP: {
                status = SmallGiftStatus.CONSUMING;
                toString();
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, SCALE_X, 0.8f, 0);
                scaleXAnimator.setInterpolator(new LinearInterpolator());
                scaleXAnimator.setDuration(320);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, SCALE_Y, 0.8f, 0);
                scaleYAnimator.setInterpolator(new LinearInterpolator());
                scaleYAnimator.setDuration(320);

                AnimatorSet set = new AnimatorSet();
                set.play(scaleXAnimator).with(scaleYAnimator);
                set.start();

                // 320 ms equals the shrink duration, so the update task runs just as the item
                // reaches zero scale.
                ThreadUtils.postDelayed(new SmallGiftUpdateTask(this, (byte) 1), 320L);
                break;
            }
        }
    }

    /**
     * Checks run in order: no callback, null gift and gift sent to self all reject. While the
     * manager is flushing, only quanmai gifts whose sender uid equals the manager's currentKey
     * pass. An IDLE item then accepts. Otherwise it needs COMBOING, a matching gift and an idle
     * combo view. Example: the item is combing gift A from uid 7 and another A from uid 7 with a
     * repeatId arrives; this gives true if the combo view is IDLE and false while it is still
     * animating.
     */
    public final boolean canConsume(SmallGiftInfo gift) {
        if (callback == null) {
            toString();
            return false;
        }

        if (gift == null) {
            toString();
            return false;
        }

        if (gift.sendToSelf) {
            toString();
            return false;
        }

        // The manager's flushing flag switches on the stricter filter below.
        boolean preventSmallGift = ((ProomSmallGiftManager) callback).flushing;
        if (preventSmallGift) {
            // 清空中只播放全麦礼物
            boolean ignoreNormalGift = preventSmallGift && !gift.isQuanmaiGift;
            if (ignoreNormalGift) {
                toString();
                return false;
            }
            // 只播放发送者与 currentKey 相同的礼物
            boolean hostChangeAndFlush = preventSmallGift && (gift.simpleGift == null || gift.simpleGift.playerInfo == null
                    || !TextUtils.equals(
                    ((ProomSmallGiftManager) callback).currentKey,
                    gift.simpleGift.playerInfo.uid));
            // A gift with no simpleGift or playerInfo is rejected here as well, since it has no
            // uid to compare with currentKey.
            if (hostChangeAndFlush) {
                toString();
                return false;
            }
        }

        if (status == SmallGiftStatus.IDLE) {
            toString();
            return true;
        }

        boolean isComboing = status == SmallGiftStatus.COMBOING;
        boolean isSameGift = isSameGift(currentGift, gift);
        boolean isComboIdle = comboView.getStatus() == ComboStatus.IDLE;
        // All three conditions must hold, so a matching gift is still refused while the combo view
        // is mid-animation.
        boolean success = isComboing && isSameGift && isComboIdle;
        toString();
        if (!success) {
            toString();
        }

        if (!isSameGift) {
            Objects.toString(currentGift);
            gift.toString();
            toString();
        }

        return success;
    }

    /**
     * Pins the item at its move end point, then chooses the follow-up. Emoticons queue the stop
     * check and return without a combo update. Null or custom-repeat gifts queue nothing. Other
     * gifts queue the stop check and then, when displayable, go through updateCombo. updateCombo
     * removes that pending message again for displayable gifts.
     */
    public final void applyOffset() {
        WeakHandler handler = this.handler;
        // Both offsets must be non-zero, so an end point of (0, 400) leaves the translation where
        // the animation put it.
        if (offsetX != NO_FLAG && offsetY != NO_FLAG) {
            setTranslationX(offsetX);
            setTranslationY(offsetY);
        }

        toString();
        if (currentGift != null && currentGift.simpleGift != null && currentGift.simpleGift.isEmoticon()) {
            toString();
            handler.sendEmptyMessageDelayed(WHAT_CHECK_COMBO_STOP, 500);
            return;
        } else if (currentGift == null || currentGift.isCustomRepeat) {
            toString();
        } else {
            toString();
            handler.sendEmptyMessageDelayed(WHAT_CHECK_COMBO_STOP, 500);
        }

        if (ProomUtils.shouldDisplayGift(currentGift)) {
            toString();
            updateCombo();
        }
    }

    /**
     * Non-custom-repeat gifts switch the item to COMBOING; custom-repeat gifts keep the current
     * status. Displayable gifts then show their hit count on the combo view and either play the
     * explode sequence or post message 200 to the combo view's handler after 390 ms.
     */
    public final void updateCombo() {
        toString();
        if (currentGift == null || currentGift.isCustomRepeat) {
        } else {
            status = SmallGiftStatus.COMBOING;
            toString();
        }

        if (currentGift != null) {
            Objects.toString(currentGift);
            toString();
            ProomSmallGiftComboView view = comboView;
            view.status = ComboStatus.COMBOING;
            if (ProomUtils.shouldDisplayGift(currentGift)) {
                int finalHit;
                // Example: repeatNum 3 gives finalHit 3. A custom-repeat number of 4.9 becomes 4
                // through the int cast.
                if (currentGift.isCustomRepeat) {
                    // Custom-repeat counts come from customRepeat.number, truncated to int; other
                    // gifts use repeatNum.
                    finalHit = (int) currentGift.simpleGift.giftInfo.relativeInfo.customRepeat.number;
                } else {
                    finalHit = currentGift.simpleGift.giftInfo.relativeInfo.repeatNum;
                }
                view.multiplyView.setSize(finalHit);
                // The explosion plays only for counts above 1 on a combo view that supports it.
                // The three runnables are staged at 210, 300 and 390 ms, and the last one lines up
                // with the 390 ms delay of the plain branch.
                if (view.explodeSupported && finalHit > 1) {
                    AnimationDrawable drawable = view.explodeAnimation;
                    if (drawable != null) {
                        drawable.start();
                    }
                    view.multiplyView.startAnimation(view.repeatAnim01);
                    ThreadUtils.postDelayed(new ComboAnimationRunnable(view, (byte) 0), 210L);
                    ThreadUtils.postDelayed(new ComboAnimationRunnable(view, (byte) 1), 300L);
                    ThreadUtils.postDelayed(new ComboAnimationRunnable(view, (byte) 2), 390L);
                } else {
                    view.handler.sendEmptyMessageDelayed(200, 390L);
                }
                // 连击开始后取消待执行的结束检查
                ProomSmallGiftComboView.ComboCallback comboCallback = view.callback;
                // The combo view's callback is this item, set in initViews. Removing
                // WHAT_CHECK_COMBO_STOP here keeps the item from shrinking while hits arrive.
                if (comboCallback != null) {
                    ProomSmallGiftView giftView = (ProomSmallGiftView) comboCallback;
                    giftView.toString();
                    giftView.handler.removeMessages(WHAT_CHECK_COMBO_STOP);
                }
            }
        }
    }

    /**
     * Count-based overload: startGift uses it for non-displayable gifts whose count is above 1.
     */
    private void setHitNum(int hit) {
        comboView.setHitSize(hit);
    }

    /**
     * Gift-based overload: startGift uses it for gifts that ProomUtils.shouldDisplayGift accepts.
     */
    private void setHitNum(SmallGiftInfo gift) {
        comboView.setHitNum(gift);
    }

    public void setSmallGiftCallback(SmallGiftCallback callback) {
        this.callback = callback;
    }

    public SmallGiftStatus getStatus() {
        return status;
    }

    /**
     * Peeks without removing. Returns null when the quanmai queue is absent or empty, and needs
     * initProvider to have run so provider is set.
     */
    public SmallGiftInfo getFirstQuanmai() {
        LinkedList<SmallGiftInfo> queue = provider.quanmaiQueue;
        SmallGiftInfo gift = null;
        if (queue != null && !queue.isEmpty()) {
            gift = queue.peek();
        }
        return gift;
    }

    /**
     * Debug tag made of the identity hash (the same hex string initProvider stores as the provider
     * tag), status, provider and current gift. The "l=" field always prints false.
     */
    @Override
    public final String toString() {
        return "(" + Integer.toHexString(System.identityHashCode(this)) +
                ", s=" + status + ", l=" + false + ", p=" + provider +
                ", g=" + (currentGift != null ? currentGift.simpleGift : null) +
                ')';
    }

    /**
     * Takes the offsets from endPoint, with x mirrored under RTL. An end point of (0,0), which
     * startGift sets when no receiver is found, skips the flight and goes straight to applyOffset.
     * Otherwise, after a 300 ms delay, the item moves from startPoint to endPoint over 620 ms. A
     * combo flight holds scale 0.8; a first flight shrinks from 1 to 0.6. Example: endPoint (120,
     * 400) under RTL gives offsetX -120 and offsetY 400.
     */
    public final void playMoveAnimation(boolean isCombo) {
        if (currentGift == null) {
            return;
        }

        boolean rtl = BizUtils.isRtl();
        offsetX = rtl ? -currentGift.endPoint.x : currentGift.endPoint.x;
        offsetY = currentGift.endPoint.y;
        if (offsetX == NO_FLAG && offsetY == NO_FLAG) {
            toString();
            applyOffset();
            return;
        }

        toString();
        iconView.setVisibility(View.VISIBLE);
        float fromXScale = isCombo ? 0.8f : 1f;
        float toXScale = isCombo ? 0.8f : 0.6f;
        float fromYScale = isCombo ? 0.8f : 1f;
        float toYScale = isCombo ? 0.8f : 0.6f;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, SCALE_X, fromXScale, toXScale);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleXAnimator.setDuration(620);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, SCALE_Y, fromYScale, toYScale);
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());
        scaleYAnimator.setDuration(620);
        // The start x is mirrored too, so the RTL path is the exact mirror image of the LTR one.
        float fromX = currentGift.startPoint.x;
        if (rtl) {
            fromX = -fromX;
        }
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_X, fromX, offsetX);
        translationXAnimator.setInterpolator(new LinearInterpolator());
        translationXAnimator.setDuration(620);
        float fromY = currentGift.startPoint.y;
        float toY = currentGift.endPoint.y;
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, fromY, toY);
        translationYAnimator.setInterpolator(new LinearInterpolator());
        translationYAnimator.setDuration(620);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(300);
        set.play(translationXAnimator).with(translationYAnimator).with(scaleXAnimator).with(scaleYAnimator);
        set.start();

        // 920 ms is the start delay plus the duration, so the runnable fires when the flight ends.
        ThreadUtils.postDelayed(new GiftAnimatorRunnable(this, set, (byte) 0), 300L + 620L);
    }

    /**
     * A gift matching currentGift replaces it and only refreshes the combo, whatever the status.
     * Any other gift needs an IDLE item. The method then records the consumer, marks CONSUMING,
     * loads the icon, sets the hit number and computes the start and end points through the
     * manager. Finally it places the item at its start and plays either the emoticon sequence or
     * the pop-in animation.
     */
    public final void startGift(Object o, SmallGiftConsumer consumer) {
        SmallGiftInfo gift = (SmallGiftInfo) o;
        String giftId = gift.simpleGift.giftInfo == null ? null : gift.simpleGift.giftInfo.giftid;
        toString();

        boolean isSame = isSameGift(currentGift, gift);
        currentGift = gift;
        // 如果是同一个礼物，直接连击即可
        if (isSame) {
            gift.endPoint = gift.endPoint;

            toString();
            updateCombo();
            return;
        }

        // 下面代码涉及礼物播放过程，当前必须是空闲状态
        if (status != SmallGiftStatus.IDLE) {
            Objects.toString(status);
            toString();
            return;
        }

        toString();
        toString();

        this.consumer = consumer;
        // CONSUMING makes canConsume refuse further gifts until the item resets or a combo begins.
        status = SmallGiftStatus.CONSUMING;

        BizGiftInfo giftInfo = this.currentGift.simpleGift.giftInfo;
        String pic = giftInfo == null ? "" : giftInfo.getAnimPic();
        CoilKtKt.loadImage(iconView, pic, 0, null);

        toString();

        if (ProomUtils.shouldDisplayGift(currentGift)) {
            setHitNum(currentGift);
        } else if (currentGift.count > 1) {
            setHitNum(currentGift.count);
        }

        if (callback != null) {
            // 起点：表情取容器给出的位置，其他礼物在屏幕下方水平居中
            String senderId = currentGift.senderId;
            ProomSmallGiftManager manager = (ProomSmallGiftManager) callback;
            // Without a UserGiftManager, both the start and end points fall back to the origin.
            if (manager.userGiftManager == null) {
                currentGift.startPoint = new Point(0, 0);
            } else {
                int parentWidth = manager.screenWidth;
                int bottomOffset = manager.barHeight;
                int itemWidth = manager.giftViewWidth;
                int itemHeight = manager.giftViewHeight;
                BizSimpleGiftInfo simpleGift = currentGift.simpleGift;
                if (simpleGift != null && simpleGift.isEmoticon()) {
                    IProomSmallGiftContainer container = manager.userGiftManager.getBlindBoxLuckyContainerView();
                    if (container != null) {
                        currentGift.startPoint = container.getBlindFromPoint();
                    } else {
                        currentGift.startPoint = new Point(0, 0);
                    }
                } else {
                    // Uses the longer screen side so the height works in either orientation.
                    // Example: at density 3 the 416dp space is 1248 px; with a 2340 px long side,
                    // item height 150 and bar height 100, y = 2340-1248-150-100-20 = 822. For a
                    // 1080 width and item width 150, x = (1080-150)/2 = 465.
                    int bottomSpace = BizUtils.dp2px(416.0F);
                    int startX = (parentWidth - itemWidth) / 2;
                    int screenWidth = DisplayUtils.getScreenWidth();
                    int screenHeight = DisplayUtils.getScreenHeight();
                    int longSide = screenWidth <= screenHeight ? screenHeight : screenWidth;
                    currentGift.startPoint = new Point(startX, longSide - bottomSpace - itemHeight - bottomOffset - 20);
                }
            }

            // 终点：接收者位置的中心
            String receiverId = currentGift.receiverId;
            UserGiftManager userGiftManager = manager.userGiftManager;
            if (userGiftManager == null) {
                currentGift.endPoint = new Point(0, 0);
            } else {
                GiftChatListener locator = userGiftManager.getGiftChatListener();
                if (locator != null) {
                    int itemWidth = manager.giftViewWidth;
                    int itemHeight = manager.giftViewHeight;
                    ProomSmallGiftContainerView container = userGiftManager.getBlindBoxLuckyContainerView();
                    Rect visibleRect;
                    if (container != null) {
                        visibleRect = container.getGlobalVisibleRect();
                    } else {
                        visibleRect = null;
                    }
                    Rect rect = visibleRect == null ? new Rect() : visibleRect;
                    int[] location = new int[2];
                    // The listener gets the container's visible rect (an empty Rect when there is
                    // no container) and the receiver id. It returns the receiver's rect plus an
                    // Integer, which is used as the height for vertical centring.
                    Pair pair = locator.findReceiverRect(rect, receiverId);
                    Rect target = (Rect) pair.getFirst();
                    int left = location[0] = target.left;
                    int top = location[1] = target.top;
                    // A rect at left 0 and top 0 counts as "receiver not found" and gives (0,0),
                    // which playMoveAnimation treats as no flight.
                    if (left == 0 && top == 0) {
                        currentGift.endPoint = new Point(0, 0);
                    } else {
                        int endX;
                        if (BizUtils.isRtl()) {
                            endX = target.right - (ExtKt.dp2px(34) + itemWidth) / 2;
                        } else {
                            // Centres the item over a 34dp slot that starts at the target's left
                            // edge. Example: left 200, 34dp = 102 px, item width 150: 200 +
                            // (102-150)/2 = 176. The RTL branch measures from the right edge
                            // instead.
                            endX = target.left + (ExtKt.dp2px(34) - itemWidth) / 2;
                        }
                        // Example: a returned height of 120, item height 150 and top 600 give
                        // (120-150)/2 + 600 = -15 + 600 = 585, since Java integer division
                        // truncates toward zero.
                        int endY = (((Integer) pair.getSecond()).intValue() - itemHeight) / 2 + location[1];
                        Point oldEnd = currentGift.endPoint;
                        if (oldEnd != null) {
                            oldEnd.equals(endX, endY);
                        }
                        currentGift.endPoint = new Point(endX, endY);
                    }
                } else {
                    currentGift.endPoint = new Point(0, 0);
                }
            }
            Objects.toString(currentGift.startPoint);
            Objects.toString(currentGift.endPoint);
            toString();
        }

        // Puts the item at the start point at full scale before either branch, so a reused item
        // never carries over the previous gift's scale or position.
        setX(currentGift.startPoint.x);
        setY(currentGift.startPoint.y);
        setScaleX(1);
        setScaleY(1);
        setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);

        // Emoticons show the item at 0.8 with the icon and combo hidden, and play inside a shared
        // EmoticonAnimView kept on the manager. SmallGiftUpdateTask with flag 0 follows after 3 s,
        // whether or not a new sequence was started.
        if (currentGift.simpleGift.isEmoticon()) {
            toString();
            setScaleX(0.8f);
            setScaleY(0.8f);
            iconView.setVisibility(View.INVISIBLE);
            comboView.setVisibility(View.INVISIBLE);

            Context context = getContext();
            ArrayList<String> bgUrls = currentGift.simpleGift.giftInfo.getEmoticonLoopRes();
            String url = currentGift.simpleGift.giftInfo.getAnimPic();
            ProomSmallGiftManager manager = (ProomSmallGiftManager) callback;
            // Created lazily once per manager and reused by later emoticons. It is attached at
            // 218x178dp, centred horizontally, 190dp from the container top, and only when a
            // container exists.
            if (manager.emoticonAnimView == null) {
                EmoticonAnimView newView = manager.emoticonAnimView = new EmoticonAnimView(context, null);
                ProomSmallGiftContainerView container = manager.userGiftManager == null
                        ? null : manager.userGiftManager.getBlindBoxLuckyContainerView();
                if (container != null) {
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            DisplayUtils.dp2px(container.getContext(), 218.0F),
                            DisplayUtils.dp2px(container.getContext(), 178.0F));
                    params.startToStart = 0;
                    params.endToEnd = 0;
                    params.topToTop = 0;
                    params.topMargin = DisplayUtils.dp2px(BizUtils.app, 190.0F);
                    container.addView(newView, params);
                }
            }
            // The play list is the loop resources followed by the animated picture, which is also
            // preloaded.
            ArrayList<String> urls = new ArrayList<>();
            if (bgUrls != null) {
                urls.addAll(bgUrls);
            }
            urls.add(url);
            CoilKtKt.preloadImage(context, url, null, true, new SuccessResultIgnorer());
            EmoticonAnimView emoticonView = manager.emoticonAnimView;
            ArrayList playList = emoticonView.items;
            // While the background is already animating, a new emoticon does not restart the
            // sequence.
            if (emoticonView.bgView.isAnimating()) {
                emoticonView.toString();
            } else {
                emoticonView.setVisibility(View.VISIBLE);
                emoticonView.toString();
                playList.clear();
                // Example: 7 urls give the first 3 followed by all 7 (10 items); 4 urls give the 4
                // twice (8 items).
                if (urls.size() > 5) {
                    playList.addAll(urls.subList(0, 3));
                } else {
                    playList.addAll(urls);
                }
                playList.addAll(urls);
                emoticonView.adapter.setData(playList);
                emoticonView.bgView.setImageAssetsFolder("emoticon/images");
                emoticonView.bgView.setAnimation("emoticon/blind_emoticon.json");
                emoticonView.bgView.playAnimation();
                emoticonView.listView.scrollToPosition(0);
                // The runnables fire at 800 ms and at 3000 ms, the same moment as the item's own 3
                // s update task.
                ThreadUtils.postDelayed(new EmoticonAnimRunnable(emoticonView, (byte) 0), 800L);
                ThreadUtils.postDelayed(new EmoticonAnimRunnable(emoticonView, (byte) 1), 3000L);
            }

            ThreadUtils.postDelayed(new SmallGiftUpdateTask(this, (byte) 0), 3 * 1000);
        } else {
            toString();
            toString();
            comboView.setVisibility(View.VISIBLE);
            // Regular gifts pop from scale 0 up to 2 and settle at 1.5 over 580 ms; the runnable
            // posted at 580 ms fires as the pop ends.
            ObjectAnimator xScaleAnimator2 = ObjectAnimator.ofFloat(this, SCALE_X, 0f, 2f, 1.5f);
            xScaleAnimator2.setInterpolator(new AccelerateInterpolator());
            xScaleAnimator2.setDuration(580);
            ObjectAnimator yScaleAnimator2 = ObjectAnimator.ofFloat(this, SCALE_Y, 0f, 2f, 1.5f);
            yScaleAnimator2.setInterpolator(new AccelerateInterpolator());
            yScaleAnimator2.setDuration(580);
            AnimatorSet set = new AnimatorSet();
            set.play(xScaleAnimator2).with(yScaleAnimator2);
            set.start();

            ThreadUtils.postDelayed(new GiftAnimatorRunnable(this, set, (byte) 1), 580L);
        }
    }

    /**
     * The current queue starts as the same list object as the normal queue, with a separate
     * quanmai queue, the provider enabled and not in quanmai mode. The consumer is linked to both
     * this view and the provider, and the provider points back at the consumer. The tag matches
     * the hash shown by toString.
     */
    public final void initProvider() {
        SmallGiftProvider<SmallGiftInfo> provider = new PlainSmallGiftProvider();
        LinkedList<SmallGiftInfo> queue = new LinkedList<>();
        provider.normalQueue = queue;
        provider.quanmaiQueue = new LinkedList<>();
        provider.currentQueue = queue;
        provider.enabled = true;
        provider.quanmai = false;
        this.provider = provider;

        SmallGiftConsumer consumer = new SmallGiftConsumer<>();
        consumer.view = this;
        consumer.provider = provider;
        provider.consumer = consumer;

        provider.tag = Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * Declares no methods; the code reaches the manager's fields by casting to
     * ProomSmallGiftManager.
     */
    public interface SmallGiftCallback {
    }

    /**
     * A concrete subclass that adds nothing, so initProvider has a class it can instantiate.
     */
    static class PlainSmallGiftProvider extends SmallGiftProvider<SmallGiftInfo> {
        public PlainSmallGiftProvider() {
        }
    }
}
