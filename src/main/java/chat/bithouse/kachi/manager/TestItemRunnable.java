/*
 * Wraps a DebugPanelDialog.TestItem so its simulate function can be run as a Runnable, calling
 * that function once per run.
 */
package chat.bithouse.kachi.manager;

public final class TestItemRunnable implements Runnable {
    public final DebugPanelDialog.TestItem item;
    public TestItemRunnable(DebugPanelDialog.TestItem testItem) {
        super();
        this.item = testItem;
    }

    @Override
    public void run() {
        this.item.getSimulate().invoke();
    }

}
