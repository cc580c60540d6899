/*
 * Applies each frame of a ValueAnimator to a target chosen by the kind byte: a progress bar's
 * progress, a rolling digit view's scroll offset, or the scale of a list of gift views. The
 * animator's value type must match the kind, and kinds other than 2, 4 and 5 do nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

import chat.bithouse.kachi.login.view.OnlineRollingDigitView;
import chat.bithouse.kachi.room.manager.gift.RoomGiftPlayView;

import java.util.Iterator;
import java.util.List;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    public ViewAnimatorUpdateListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object target = this.target;
        switch (this.kind) {
            case 2:
                ProgressBar progressBar = (ProgressBar) target;
                // Kind 2 expects an int animator; a Float value would throw ClassCastException
                // here.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                progressBar.setProgress(intValue);
                return;
            case 4:
                OnlineRollingDigitView onlineRollingDigitView = (OnlineRollingDigitView) target;
                onlineRollingDigitView.getClass();
                onlineRollingDigitView.setScrollOffset(((Float) valueAnimator.getAnimatedValue()).floatValue());
                // invalidate() requests a redraw so the new offset is drawn on the next frame.
                onlineRollingDigitView.invalidate();
                return;
            case 5:
                List list = (List) target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    RoomGiftPlayView roomGiftPlayView = (RoomGiftPlayView) it.next();
                    // Only visible gift views are scaled, equally on both axes; hidden or gone
                    // ones keep their previous scale, so a view shown mid-animation starts from
                    // its old scale.
                    if (roomGiftPlayView.getVisibility() == View.VISIBLE) {
                        roomGiftPlayView.setScaleX(floatValue);
                        roomGiftPlayView.setScaleY(floatValue);
                    }
                }
                return;
        }
    }

}
