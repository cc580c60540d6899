/*
 * Deferred load-more step for a RecyclerView: the constructor used decides which
 * BaseLoadMoreModule static helper runs, and both helpers receive the layout manager first and the
 * module second.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class LoadMoreTask implements Runnable {
    public final byte mode;
    public final RecyclerView.LayoutManager layoutManager;
    public final BaseLoadMoreModule loadMoreModule;
    /**
     * Module-first argument order sets mode 0, so run() calls helper c.
     */
    public LoadMoreTask(BaseLoadMoreModule baseLoadMoreModule, RecyclerView.LayoutManager layoutManager) {
        this.mode = 0;
        this.loadMoreModule = baseLoadMoreModule;
        this.layoutManager = layoutManager;
    }
    /**
     * Layout-manager-first order sets mode 1, so run() calls helper d; swapping the arguments at a
     * call site changes the behavior.
     */
    public LoadMoreTask(RecyclerView.LayoutManager layoutManager, BaseLoadMoreModule baseLoadMoreModule) {
        this.mode = 1;
        this.layoutManager = layoutManager;
        this.loadMoreModule = baseLoadMoreModule;
    }
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseLoadMoreModule.c(this.layoutManager, this.loadMoreModule);
                return;
            default:
                BaseLoadMoreModule.d(this.layoutManager, this.loadMoreModule);
                return;
        }
    }
}
