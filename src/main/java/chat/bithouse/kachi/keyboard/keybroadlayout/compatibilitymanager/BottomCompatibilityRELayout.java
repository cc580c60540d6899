/*
 * Keeps a navigation-bar height in keyboardHeight for a constraint layout. Each constructor reads
 * it once, and after each attachment it is read again on the next global layout if the first read
 * gave zero or less. The listener added on attach unregisters itself after one callback, so each
 * attachment costs a single extra check.
 */
package chat.bithouse.kachi.keyboard.keybroadlayout.compatibilitymanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.keyboard.KeyBroadGlobal;

public class BottomCompatibilityRELayout extends ConstraintLayout {

    /**
     * Public and mutable; a value of zero or less means no usable height has been read yet.
     */
    public int keyboardHeight = 0;
    public BottomCompatibilityRELayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyboardHeight = KeyBroadGlobal.getNavigationBarHeight(getContext());
    }

    public BottomCompatibilityRELayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keyboardHeight = KeyBroadGlobal.getNavigationBarHeight(getContext());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(new RetryNavigationBarHeightOnLayout(this));
    }

    static class RetryNavigationBarHeightOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
        public final BottomCompatibilityRELayout layout;

        public RetryNavigationBarHeightOnLayout(BottomCompatibilityRELayout bottomCompatibilityRELayout) {
            this.layout = bottomCompatibilityRELayout;
        }

        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            BottomCompatibilityRELayout bottomCompatibilityRELayout2 = this.layout;
            bottomCompatibilityRELayout2.getHeight();
            // Height may still be unknown at construction time; retry once laid out
            if (bottomCompatibilityRELayout2.keyboardHeight <= 0) {
                bottomCompatibilityRELayout2.keyboardHeight = KeyBroadGlobal.getNavigationBarHeight(bottomCompatibilityRELayout2.getContext());
            }
            // Removing the listener here means the retry runs once per attach, even when the
            // second read still gives zero or less.
            bottomCompatibilityRELayout2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
