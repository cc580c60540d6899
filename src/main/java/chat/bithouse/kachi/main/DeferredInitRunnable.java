/*
 * After removing the activity's draw listener, opens tab 0 with a
 * LoadInitialDiscoverAfterShellDraw callback. This happens only if the activity is still alive and
 * currentTab is still -1, meaning no tab has been selected yet.
 */
package chat.bithouse.kachi.main;

public final class DeferredInitRunnable implements Runnable {

    public final MainActivity activity;

    public DeferredInitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.removeDrawListener();
        if (!activity.isFinishing() && !activity.isDestroyed() && !activity.isFinishing() && !activity.isDestroyed() && activity.currentTab == -1) {
            activity.switchTab(0, new LoadInitialDiscoverAfterShellDraw(activity));
        }
    }
}
