/*
 * Abstract listener whose start and repeat callbacks are final no-ops, so subclasses implement
 * only the end callback.
 */
package chat.bithouse.kachi.biz.baseui.anim;

import android.view.animation.Animation;

public abstract class SimpleAnimationListener implements Animation.AnimationListener {

  @Override
  public final void onAnimationStart(Animation animation) {

  }

  @Override
  public final void onAnimationRepeat(Animation animation) {

  }
}
