/*
 * On each frame of a ValueAnimator, scales one FlyNode by passing the animator's current animated
 * fraction through the renderer's interpolateScale.
 */
package com.tencent.qgame.animplayer.surfaceview;

import android.animation.ValueAnimator;

public final class FlyAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final GiftFlyOverlayRenderer.FlyNode node;
   public final GiftFlyOverlayRenderer renderer;

   public FlyAnimationUpdater(GiftFlyOverlayRenderer renderer, GiftFlyOverlayRenderer.FlyNode node) {
      this.node = node;
      this.renderer = renderer;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      node.setScale(renderer.interpolateScale(animator.getAnimatedFraction()));
   }
}
