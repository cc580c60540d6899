/*
 * Forwards each ValueAnimator frame, with the captured view, to one of two static StyleControlView
 * methods: kind 0 calls i and any other kind calls h. The int constructor argument is not stored
 * and does not affect which method runs.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.faceunity.ui.control.StyleControlView;

public final class StyleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final StyleControlView view;

    public StyleAnimatorListener(StyleControlView styleControlView, int ignoredArg, byte kind) {
        this.kind = kind;
        this.view = styleControlView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte kind = this.kind;
        StyleControlView styleControlView = this.view;
        switch (kind) {
            case 0:
                StyleControlView.i(styleControlView, valueAnimator);
                return;
            default:
                StyleControlView.h(styleControlView, valueAnimator);
                return;
        }
    }
}
