/*
 * Per-frame animator callback that feeds the current animated value, together with a fixed scale,
 * a highlight flag and five seat views, into RoomSeatManager.applyProgressTranslations.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import chat.bithouse.kachi.room.view.RoomSeatManager;

import com.opensource.svgaplayer.SVGAImageView;

public final class SeatAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float seatScale;
    public final boolean highlight;
    public final View seatView;
    public final View avatarView;
    public final SVGAImageView frameView;
    public final SVGAImageView effectView;
    public final SVGAImageView badgeView;

    public SeatAnimationUpdateListener(float seatScale, boolean highlight, View seatView, View avatarView, SVGAImageView frameView, SVGAImageView effectView, SVGAImageView badgeView) {
        this.seatScale = seatScale;
        this.highlight = highlight;
        this.seatView = seatView;
        this.avatarView = avatarView;
        this.frameView = frameView;
        this.effectView = effectView;
        this.badgeView = badgeView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Calling getClass() on a null reference throws NullPointerException, so a missing view or
        // animator fails here before any translation is applied.
        this.seatView.getClass();
        this.avatarView.getClass();
        this.frameView.getClass();
        this.effectView.getClass();
        this.badgeView.getClass();
        valueAnimator.getClass();
        Object animatedValue = valueAnimator.getAnimatedValue();
        animatedValue.getClass();
        // The animated value is cast to Float, so the animator must produce float values, as
        // ValueAnimator.ofFloat does; an int animator would throw ClassCastException on the first
        // frame.
        RoomSeatManager.applyProgressTranslations(this.seatScale, this.highlight, this.seatView, this.avatarView, this.frameView, this.effectView, this.badgeView, ((Float) animatedValue).floatValue());
    }
}
