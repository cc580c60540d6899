package chat.bithouse.kachi.main;

public final class DeferredInitRunnable implements Runnable {

    public final MainActivity activity;

    public DeferredInitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = MainActivity.DEFAULT_CODE;
        MainActivity appCompatActivity = this.activity;
        appCompatActivity.removeDrawListener();
        // Proceeds only while the activity is alive and no tab is selected yet (-1), so a tab that
        // is already set is left alone.
        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed() && !appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed() && appCompatActivity.currentTab == -1) {
            // runDeferredInitializations is passed by reference for switchTab to use. It is not
            // called here.
            MainActivity$loadInitialDiscoverAfterShellDraw$1 functionReferenceImpl = new MainActivity$loadInitialDiscoverAfterShellDraw$1(0, appCompatActivity, MainActivity.class, "runDeferredInitializations", "runDeferredInitializations()V", 0);
            appCompatActivity.switchTab(0, functionReferenceImpl);
        }
    }
}
