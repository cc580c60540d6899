package chat.bithouse.kachi.keyboard.keybroadlayout.compatibilitymanager;

import android.view.ViewTreeObserver;

import chat.bithouse.kachi.keyboard.KeyBroadGlobal;

/**
 * One-shot layout listener for the layout it holds.
 */
class BottomCompatibilityRELayout$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BottomCompatibilityRELayout layout;

    public BottomCompatibilityRELayout$1(BottomCompatibilityRELayout bottomCompatibilityRELayout) {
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
        // Removed on the first callback, so if the lookup still returns zero, keyboardHeight stays
        // zero until the view is attached again.
        bottomCompatibilityRELayout2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
