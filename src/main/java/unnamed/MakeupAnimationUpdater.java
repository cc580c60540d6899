/*
 * Animator update listener that forwards each frame's ValueAnimator, together with a stored
 * MakeupControlView, to one of two static methods on that view class.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.faceunity.ui.control.MakeupControlView;

public final class MakeupAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final MakeupControlView view;

    private final byte kind;

    /**
     * @param view
     * @param dummy unused
     * @param kind
     */
    public MakeupAnimationUpdater(final MakeupControlView view, int dummy, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 calls f and every other value calls g; kind is fixed per instance.
        switch (kind) {
            case (byte) 0: {
                MakeupControlView.f(view, valueAnimator);
                return;
            }
            default: {
                MakeupControlView.g(view, valueAnimator);
            }
        }
    }
}
