/*
 * Updates an image transition on every animator frame: it computes a height and a clip rectangle
 * with scaleAndOffset from the start and end values and applies both to the target view through
 * applyClipAndRadius. The rectangle follows the animator's own animated value. The height follows
 * a separate progress built from play time, the transition's order offset and its
 * definitionDuration, passed through the decelerate interpolator, so the two can advance at
 * different rates.
 */
package chat.bithouse.kachi.dynamic.transition;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.ranges.RangesKt;

import unnamed.MiscUtils;

public final class ImageClipAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final ImageClipTransition transition;

  public final DecelerateInterpolator interpolator;

  public final View targetView;

  public final float startHeight;

  public final float endHeight;

  public final RectF startRect;

  public final RectF endRect;

  public ImageClipAnimatorListener(ImageClipTransition transition, DecelerateInterpolator interpolator,
      View targetView, float startHeight, float endHeight, RectF startRect, RectF endRect) {
    this.transition = transition;
    this.interpolator = interpolator;
    this.targetView = targetView;
    this.startHeight = startHeight;
    this.endHeight = endHeight;
    this.startRect = startRect;
    this.endRect = endRect;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // The animated value must be a Float; this fraction drives only the four rectangle edges.
    float fraction = (Float) animator.getAnimatedValue();
    long currentPlayTime = animator.getCurrentPlayTime();
    ImageClipTransition transition = this.transition;
    // Play time minus the transition's order, so the height phase begins order ms after the
    // animator starts; before that elapsed is negative and is clamped to 0 below.
    float elapsed = currentPlayTime - transition.order;
    long duration = transition.definitionDuration;
    // A duration below 1 is treated as 1 so the division never uses zero, and the ratio is clamped
    // to [0, 1]. Example: duration 300, order 100, play time 250 gives 150 / 300 = 0.5 before
    // interpolation.
    float progress = RangesKt.coerceIn(elapsed / (duration < 1L ? 1L : duration), 0.0F, 1.0F);
    progress = this.interpolator.getInterpolation(progress);
    float height = MiscUtils.scaleAndOffset(this.endHeight, this.startHeight, progress,
        this.startHeight);
    float left = MiscUtils.scaleAndOffset(this.endRect.left, this.startRect.left, fraction,
        this.startRect.left);
    float top = MiscUtils
        .scaleAndOffset(this.endRect.top, this.startRect.top, fraction, this.startRect.top);
    float right = MiscUtils
        .scaleAndOffset(this.endRect.right, this.startRect.right, fraction, this.startRect.right);
    float bottom = MiscUtils
        .scaleAndOffset(this.endRect.bottom, this.startRect.bottom, fraction, this.startRect.bottom);
    RectF clipRect = new RectF(left, top, right, bottom);
    DynamicImageTransformKt.applyClipAndRadius(this.targetView, height, clipRect);
  }
}
