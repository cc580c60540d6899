/*
 * Shows the multiplier badge for repeated small gifts. When DeviceUtils.sdkVersion is at least 24,
 * it also shows a one-shot explode animation behind the badge. A handler message with what 200
 * resets the combo: the badge is cleared and the explode layers are hidden. The owning
 * ProomSmallGiftView is then asked to play its next queued gift now or to retry 500 ms later.
 * setHitNum and setHitSize pass the multiplier to GiftMultiplyView, and values below 2 hide this
 * whole view.
 */
package chat.bithouse.kachi.biz.gift.smallgift.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.DeviceUtils;
import chat.bithouse.kachi.biz.baseui.CustomConstraint;
import chat.bithouse.kachi.biz.gift.data.SmallGiftInfo;
import chat.bithouse.kachi.biz.gift.smallgift.comboconsumer.ComboStatus;
import chat.bithouse.kachi.biz.gift.smallgift.giftconsumer.SmallGiftConsumer;
import chat.bithouse.kachi.lib.utils.WeakHandler;

/**
 * 常规礼物combo视图
 */
public class ProomSmallGiftComboView extends CustomConstraint implements WeakHandler.IHandler {

    /**
     * Created with this view as its IHandler; handleMessage acts only on what 200.
     */
    public final WeakHandler handler;
    public ImageView explodeBackground;
    public AnimationDrawable explodeAnimation;
    public GiftMultiplyView multiplyView;
    public Animation repeatAnim01;
    public Animation repeatAnim02;
    public Animation repeatAnim03;

    
    /**
     * Set in initViews. When it is false, explodeAnimation and explodeBackground stay null.
     */
    public boolean explodeSupported;
    public static final int initialValue = 0;
    
    public ProomSmallGiftComboView(Context context) {
        super(context);
        this.handler = new WeakHandler(this);
    }
    

    public ProomSmallGiftComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new WeakHandler(this);
    }

    public ProomSmallGiftComboView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.handler = new WeakHandler(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.proom_smallgift_combo;
    }
    
    public ComboCallback callback;
    public ComboStatus status = ComboStatus.IDLE;
    
    @Override
    public final void initViews() {
        this.explodeSupported = DeviceUtils.sdkVersion >= 24;
        this.multiplyView = findViewById(R.id.tv_multi);

        this.multiplyView.setSizeSpan(new RelativeSizeSpan(0.5f));
        if (this.explodeSupported) {
            ImageView explodeView = findViewById(R.id.img_combo_explode);
            explodeView.setImageResource(R.drawable.combo_background_animation);
            this.explodeAnimation = (AnimationDrawable) explodeView.getDrawable();
            // One-shot, so each start plays the frames once instead of looping.
            this.explodeAnimation.setOneShot(true);

            this.explodeBackground = findViewById(R.id.bg_combo_explode);
        }

        // The three repeat animations are loaded once, each with linear timing.
        this.repeatAnim01 = AnimationUtils.loadAnimation(getContext(), R.anim.repeat_gift_anim01);
        this.repeatAnim01.setInterpolator(new LinearInterpolator());

        this.repeatAnim02 = AnimationUtils.loadAnimation(getContext(), R.anim.repeat_gift_anim02);
        this.repeatAnim02.setInterpolator(new LinearInterpolator());

        this.repeatAnim03 = AnimationUtils.loadAnimation(getContext(), R.anim.repeat_gift_anim03);
        this.repeatAnim03.setInterpolator(new LinearInterpolator());
        
    }


    public void setComboCallback(ComboCallback callback) {
        this.callback = callback;
    }


    /**
     * @return 当前combo状态
     */
    public ComboStatus getStatus() {
        return this.status;
    }


    @Override
    public final void handleMessage(Message message) {
        // Every message other than what 200 is ignored.
        if (message.what != 200) {
            return;
        }
        resetCombo();
    }

    /**
     * Sets the view back to IDLE. setSize(0) also lowers GiftMultiplyView's guard, so the next
     * combo can show any value from 2 up.
     */
    public final void resetCombo() {
        status = ComboStatus.IDLE;
        multiplyView.setSize(0);
        AnimationDrawable drawable = explodeAnimation;
        // Both explode parts are null when the sdkVersion check failed in initViews, hence these
        // null checks.
        if (drawable != null) {
            drawable.setVisible(false, false);
        }
        ImageView imageView = explodeBackground;
        if (imageView != null) {
            imageView.setVisibility(INVISIBLE);
        }
        ComboCallback callback = this.callback;
        if (callback != null) {
            // The registered callback must be a ProomSmallGiftView, or this cast throws
            // ClassCastException.
            ProomSmallGiftView giftView = (ProomSmallGiftView) callback;
            giftView.toString();
            SmallGiftInfo current = giftView.currentGift;
            // Without a current gift nothing further happens. A custom-repeat gift also stops here
            // and does not pull the next one.
            if (current != null) {
                if (current.isCustomRepeat) {
                    giftView.toString();
                    return;
                }
                // Tests the head of the gift view's current queue. If it can play, the view's
                // consumer starts it now; otherwise message 1 is posted to the gift view's handler
                // 500 ms later.
                if (giftView.canConsume((SmallGiftInfo) giftView.provider.currentQueue.peek())) {
                    giftView.toString();
                    SmallGiftConsumer consumer = giftView.consumer;
                    giftView.toString();
                    consumer.consume();
                } else {
                    giftView.toString();
                    giftView.handler.sendEmptyMessageDelayed(1, 500);
                }
            }
        }
    }

    public void setHitNum(SmallGiftInfo info) {
        // A custom repeat uses customRepeat.number cast to int, and any other gift uses repeatNum.
        // addGift sets isCustomRepeat only when customRepeat exists.
        setHitSize(info.isCustomRepeat ? (int) info.simpleGift.giftInfo.relativeInfo.customRepeat.number : info.simpleGift.giftInfo.relativeInfo.repeatNum);

    }

    public void setHitSize(int multiplier) {

        // Below 2 the whole badge is hidden and setSize clears the text. For example, 1 hides it,
        // and 3 shows "x3" unless a larger value is already showing.
        if (multiplier < 2) {
            this.setVisibility(INVISIBLE);
        } else {
            this.setVisibility(VISIBLE);
        }

        multiplyView.setSize(multiplier);
    }


    /**
     * Declares no methods; resetCombo relies on the callback actually being a ProomSmallGiftView.
     */
    public interface ComboCallback {
    }
}
