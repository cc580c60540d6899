package chat.bithouse.kachi.keyboard.keybroadlayout.compatibilitymanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.keyboard.KeyBroadGlobal;

/**
 * ConstraintLayout that stores the navigation bar height in keyboardHeight. It reads the height at
 * construction and tries again after the first layout if the value is still zero or less.
 */
public class BottomCompatibilityRELayout extends ConstraintLayout {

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
        // The listener removes itself after one callback, so each attach retries the lookup at
        // most once.
        getViewTreeObserver().addOnGlobalLayoutListener(new BottomCompatibilityRELayout$1(this));
    }
}
