/*
 * Runs deferred main-screen setup once, on the first draw of the activity's root layout. The first
 * onDraw sets homeShellReady and posts a DeferredInitRunnable to the root view, and later draws
 * see the flag and do nothing.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.main.DeferredInitRunnable;
import chat.bithouse.kachi.main.MainActivity;

public final class MainDrawListener implements ViewTreeObserver.OnDrawListener {
    public final MainActivity activity;
    public final ConstraintLayout rootLayout;

    public MainDrawListener(MainActivity activity, ConstraintLayout rootLayout) {
        this.activity = activity;
        this.rootLayout = rootLayout;
    }

    @Override
    public final void onDraw() {
        int i = MainActivity.defaultTab;
        MainActivity act = activity;
        if (!act.homeShellReady) {
            act.homeShellReady = true;
            DeferredInitRunnable r = new DeferredInitRunnable(act);
            ConstraintLayout root = rootLayout;
            // Posting moves the setup out of the draw pass and into a later turn of the main
            // message loop.
            root.post(r);
        }
    }
}
