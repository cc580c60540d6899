/*
 * Feeds ValueAnimator frames into a CaptureView. Kind 0 treats the animated value as an integer
 * progress and any other kind treats it as a float scale; both request a redraw afterwards.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.galbedex.widget.CaptureView;

public final class CaptureAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CaptureView view;
    public final byte kind;

    public CaptureAnimatorListener(CaptureView view, byte kind) {
        super();
        this.kind = kind;
        this.view = view;
    }

    /** Scale animation of CaptureView: a kind other than 0. */
    public CaptureAnimatorListener(CaptureView view) {
        this(view, (byte) 1);
    }

    @Override

    public final void onAnimationUpdate(ValueAnimator it) {
        byte kind = this.kind;
        CaptureView view = this.view;
        switch (kind) {
            case 0: {
                Object animatedValue = it.getAnimatedValue();
                // For kind 0 the animator must produce Integer values, and for other kinds Float
                // values; otherwise the cast throws ClassCastException.
                view.setProgress((Integer) animatedValue);
                view.postInvalidate();
                return;
            }
            default: {
                Object animatedValue = it.getAnimatedValue();
                float scale = (Float) animatedValue;
                view.setScaleX(scale);
                view.setScaleY(scale);
                // The inner scale shrinks tenfold per unit of outer scale: scale 1.0 gives 0.8,
                // and scale 1.1 gives 0.8 / 10^0.1, about 0.64.
                view.setInnerScale(0.8F / (float) Math.pow(10.0, scale - 1.0F));
                view.postInvalidate();
            }
        }
    }

}
