/*
 * Runs one step of a DynamicMediaImageTransition, picked by type. Type 0 starts the return
 * transition, type 1 ends the enter transition, type 2 finishes with the noReturn value, and any
 * other type resumes a postponed enter transition.
 */
package unnamed;

import android.animation.ValueAnimator;

import chat.bithouse.kachi.dynamic.transition.DynamicMediaImageTransition;

public final class TransitionStepRunnable implements Runnable {
    public final DynamicMediaImageTransition transition;
    public final byte type;

    public TransitionStepRunnable(DynamicMediaImageTransition dynamicMediaImageTransition, byte type) {
        this.type = type;
        this.transition = dynamicMediaImageTransition;
    }

    @Override
    public final void run() {
        DynamicMediaImageTransition dynamicMediaImageTransition = this.transition;
        switch (this.type) {
            case 0:
                dynamicMediaImageTransition.startReturnTransition(true);
                return;
            case 1:
                dynamicMediaImageTransition.endEnterTransition();
                return;
            case 2:
                dynamicMediaImageTransition.finishWithResult(dynamicMediaImageTransition.noReturn);
                return;
            default:
                // Nothing happens once the transition is released. Otherwise the activity's
                // postponed enter transition is resumed before the end step is scheduled.
                if (!dynamicMediaImageTransition.released) {
                    dynamicMediaImageTransition.activity.supportStartPostponedEnterTransition();
                    // When animators are enabled, endRunnable is posted on the binding's root view
                    // to run 1000 ms later. When the system animator duration scale is 0, the
                    // enter transition ends at once instead.
                    if (ValueAnimator.areAnimatorsEnabled()) {
                        dynamicMediaImageTransition.binding.getRoot().postDelayed(dynamicMediaImageTransition.endRunnable, 1000);
                        return;
                    } else {
                        dynamicMediaImageTransition.endEnterTransition();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
