package chat.bithouse.kachi.main;

public final class DeferredInitRunnable implements Runnable {

    public final MainActivity activity;

    public DeferredInitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity appCompatActivity = this.activity;
        appCompatActivity.removeDrawListener();
        // Proceeds only while the activity is alive and no tab is selected yet (-1), so a tab that
        // is already set is left alone.
        if (!appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed() && !appCompatActivity.isFinishing() && !appCompatActivity.isDestroyed() && appCompatActivity.currentTab == -1) {
            // runDeferredInitializations is passed by reference for switchTab to use. It is not
            // called here.
            LoadInitialDiscoverAfterShellDraw functionReferenceImpl = new LoadInitialDiscoverAfterShellDraw(appCompatActivity);
            appCompatActivity.switchTab(0, functionReferenceImpl);
        }
    }
}
