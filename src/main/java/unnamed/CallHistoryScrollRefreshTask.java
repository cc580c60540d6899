/*
 * Runnable that moves the rvTabItems list back to position 0 and then calls autoRefresh on
 * subTabPullrefresh of the same FragmentCallHistoryBinding. Because it touches views, it has to
 * run on the thread that owns them, and kind never changes what happens.
 */
package unnamed;

import chat.bithouse.kachi.databinding.FragmentCallHistoryBinding;

public final class CallHistoryScrollRefreshTask implements Runnable {

    private final FragmentCallHistoryBinding binding;

    private final byte kind;

    /**
     * 两种 kind 都滚动到顶并刷新
     *
     * @param binding
     * @param kind
     */
    public CallHistoryScrollRefreshTask(final FragmentCallHistoryBinding binding, byte kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                binding.rvTabItems.scrollToPosition(0);
                binding.subTabPullrefresh.autoRefresh();
                return;
            }
            default: {
                binding.rvTabItems.scrollToPosition(0);
                binding.subTabPullrefresh.autoRefresh();
            }
        }
    }
}
