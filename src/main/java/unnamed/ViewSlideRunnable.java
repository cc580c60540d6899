/*
 * Slides a panel and its handle sideways, rightward or leftward, by a share of a reference view's
 * width when run.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.ranges.RangesKt;

public final class ViewSlideRunnable implements Runnable {
    public final boolean toRight;

    public final float fraction;
    public final View measuredView;
    public final AppCompatImageView handle;
    public final View panel;

    public ViewSlideRunnable(View measuredView, float fraction, boolean toRight, View panel, AppCompatImageView handle) {
        this.toRight = toRight;
        this.fraction = fraction;
        this.measuredView = measuredView;
        this.handle = handle;
        this.panel = panel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean toRight = this.toRight;
        // The fraction is held to 0.2..0.8 and the panel moves by the remaining share. For
        // example, width 1000 and fraction 0.3 give 0.7 * 1000 = 700, or -700 to the left; a
        // fraction of 0.9 is treated as 0.8, giving 200.
        float clamped = RangesKt.coerceIn(this.fraction, 0.2f, 0.8f);
        View measuredView = this.measuredView;
        View panel = this.panel;
        View handle = this.handle;
        int width = measuredView.getWidth();
        // A width of 0 leaves both views where they are.
        if (width > 0) {
            float remaining = 1.0f - clamped;
            float viewWidth = width;
            float offset = toRight ? remaining * viewWidth : (-remaining) * viewWidth;
            if (toRight) {
                panel.setTranslationX(offset);
                // The handle is set half its own width back toward the start, using integer
                // division; for example, handle width 41 gives 700 - 20 = 680.
                handle.setTranslationX(offset - (handle.getWidth() / 2));
                return;
            }
            panel.setTranslationX(offset);
            handle.setTranslationX(offset + (handle.getWidth() / 2));
        }
    }
}
