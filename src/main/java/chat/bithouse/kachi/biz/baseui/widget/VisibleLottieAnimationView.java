/*
 * Lottie animation view that tells a gift fragment to stop its combo animations when the view is
 * hidden. attached is set in onAttachedToWindow and cleared in onDetachedFromWindow, and
 * visibility changes are acted on only while it is true. The listener passed to setVisibleListener
 * must be a GiftContentFragmentGiftComboVisibilityListener, because both callbacks cast it to that
 * type.
 */
package chat.bithouse.kachi.biz.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import chat.bithouse.kachi.biz.baseui.views.ViewVisibleListener;
import chat.bithouse.kachi.biz.gift.fragment.GiftContentFragmentGiftComboVisibilityListener;

import com.airbnb.lottie.LottieAnimationView;

public class VisibleLottieAnimationView extends LottieAnimationView {

    /**
     * 是否已附加到窗口，在onAttachedToWindow方法里改变状态
     */
    public boolean attached = false;

    public ViewVisibleListener visibleListener;

    public VisibleLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (visibleListener != null) {
            // isShown also checks every ancestor, so attaching under a hidden parent stops the
            // combos too.
            boolean shown = isShown();
            GiftContentFragmentGiftComboVisibilityListener listener =
                    (GiftContentFragmentGiftComboVisibilityListener) visibleListener;
            // 不可见时通知礼物连击
            if (!shown) {
                listener.getFragment().stopComboAnimations();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The visibility value belongs to changedView, which may be an ancestor. Only INVISIBLE or
        // GONE triggers the stop; becoming visible again does nothing.
        if (visibleListener != null && attached) {
            boolean visible = visibility == View.VISIBLE;
            GiftContentFragmentGiftComboVisibilityListener listener =
                    (GiftContentFragmentGiftComboVisibilityListener) visibleListener;
            if (!visible) {
                listener.getFragment().stopComboAnimations();
            }
        }
    }

    public void setVisibleListener(ViewVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }
}
