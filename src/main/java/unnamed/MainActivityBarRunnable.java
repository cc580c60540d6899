/*
 * Hides or reveals a ConstraintLayout bar, chosen by a kind byte. Kind 0 hides it, and any other
 * value slides it down into place.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.main.MainActivity;

public final class MainActivityBarRunnable implements Runnable {
    public final byte kind;
    public final ConstraintLayout layout;

    public MainActivityBarRunnable(ConstraintLayout constraintLayout, byte kind) {
        this.kind = kind;
        this.layout = constraintLayout;
    }

    @Override
    public final void run() {
        View view = this.layout;
        switch (this.kind) {
            case 0:
                int i = MainActivity.defaultTab;
                // GONE is used rather than INVISIBLE, so the hidden bar also gives up its layout
                // space.
                view.setVisibility(View.GONE);
                return;
            default:
                int i2 = MainActivity.defaultTab;
                // slide in from above its own height
                view.setTranslationY(-((float) view.getHeight()));
                view.setVisibility(View.VISIBLE);
                // The bar animates translationY back to 0 over 500 ms while decelerating. For a
                // bar 120 px tall, it starts at -120 and ends at 0.
                view.animate().translationY(0.0f).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
                return;
        }
    }
}
