/*
 * Pushes each frame of a ValueAnimator into two progress displays at once. For kind 0 it reads the
 * animated value as a Float and passes the same number to the RoomBottomManager target and to the
 * DynamicPbView; any other kind does nothing per frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;


import chat.bithouse.kachi.biz.baseui.views.DynamicPbView;
import chat.bithouse.kachi.room.view.RoomBottomManager;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the branch in onAnimationUpdate; only 0 has a body.
     */
    public final byte kind;
    public final Object target;
    public final View view;

    public AnimatorUpdateHandler(Object target, View view, byte type) {
        this.kind = type;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte type = this.kind;
        Object target = this.target;
        switch (type) {
            case 0:
                RoomBottomManager roomBottomManager = (RoomBottomManager) target;
                DynamicPbView dynamicPbView = (DynamicPbView) this.view;
                // getClass throws NullPointerException on a null view, animator or value before
                // either setter runs, so neither display is left half updated.
                dynamicPbView.getClass();
                valueAnimator.getClass();
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();
                // The animator must produce Float values or this cast fails. Example: halfway
                // through a linear ofFloat(0f, 1f), both displays receive 0.5.
                float floatValue = ((Float) animatedValue).floatValue();
                roomBottomManager.setProgressValue(floatValue);
                dynamicPbView.setFloatProgress(floatValue);
                break;

        }
    }
}
