package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

import androidx.camera.core.Logger;
import androidx.camera.view.ScreenFlashView;

import chat.bithouse.kachi.login.view.OnlineRollingDigitView;
import chat.bithouse.kachi.room.manager.gift.RoomGiftPlayView;

import com.faceunity.ui.control.AnimojiControlView;
import com.faceunity.ui.control.BaseControlView;
import com.faceunity.ui.control.BgSegGreenControlView;
import com.faceunity.ui.control.FineStickerView;

import java.util.Iterator;
import java.util.List;

/**
 * One listener class serves several animated targets. The target must match the kind, or the cast
 * throws ClassCastException.
 */
public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    public ViewAnimatorUpdateListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AnimojiControlView.f((AnimojiControlView) obj, valueAnimator);
                return;
            case 1:
                BgSegGreenControlView.i((BgSegGreenControlView) obj, valueAnimator);
                return;
            case 2:
                ProgressBar progressBar = (ProgressBar) obj;
                // The animator must produce Integer values here, for example one built with ofInt.
                // A Float value fails the cast.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                progressBar.setProgress(intValue);
                return;
            case 3:
                FineStickerView.e((FineStickerView) obj, valueAnimator);
                return;
            case 4:
                OnlineRollingDigitView onlineRollingDigitView = (OnlineRollingDigitView) obj;
                int i3 = OnlineRollingDigitView.DEFAULT_OFFSET;
                onlineRollingDigitView.getClass();
                // Stores the animated Float as the scroll offset, then invalidates so the view
                // redraws with it.
                onlineRollingDigitView.scrollOffset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                onlineRollingDigitView.invalidate();
                return;
            case 5:
                List list = (List) obj;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    RoomGiftPlayView roomGiftPlayView = (RoomGiftPlayView) it.next();
                    // Only visible gift views are scaled, and hidden ones keep their old scale.
                    // Both axes get the same value, so scaling is uniform.
                    if (roomGiftPlayView.getVisibility() == View.VISIBLE) {
                        roomGiftPlayView.setScaleX(floatValue);
                        roomGiftPlayView.setScaleY(floatValue);
                    }
                }
                return;
            default:
                ScreenFlashView screenFlashView = (ScreenFlashView) obj;
                int i4 = ScreenFlashView.c;
                ((Float) valueAnimator.getAnimatedValue()).getClass();
                Logger.c(3, "ScreenFlashView");
                // The animated Float goes straight to alpha, so the animator should run within
                // 0..1.
                screenFlashView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }

    /**
     * The two int arguments and the boolean are not stored; only the view and the kind are kept.
     */
    public ViewAnimatorUpdateListener(BaseControlView baseControlView, int i, int i2, boolean z, byte b) {
        this.kind = b;
        this.target = baseControlView;
    }
}
