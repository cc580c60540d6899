/*
 * Pushes a boolean into one of two views: the unread marker of a discover tab strip, or the swap
 * between a header's no-more view and its loading view.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainTabStripItem;
import chat.bithouse.kachi.databinding.FragmentMainDiscoverBinding;

import com.scwang.smartrefresh.layout.header.HeaderLoadingView;

/**
 * Runs one of two unrelated steps on target, chosen by type, applying flag. target must be the
 * class that branch casts to, or a ClassCastException is thrown.
 */
public final class MultiTargetRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final byte type;

    public MultiTargetRunnable(Object target, boolean flag, byte type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.type) {
            // Only type 2 reaches this branch; every other byte value, including 0 and 1, takes
            // the HeaderLoadingView branch.
            case 2:
                FragmentMainDiscoverBinding fragmentMainDiscoverBinding = (FragmentMainDiscoverBinding) target;
                // The unread marker changes only while the pager is not on page 2; on that page
                // the flag is ignored. A null unread tab item also makes the call do nothing.
                if (fragmentMainDiscoverBinding.viewPager.getCurrentItem() != 2) {
                    MainTabStripItem tabItem = fragmentMainDiscoverBinding.tabLayout.getUnreadTabItem();
                    if (tabItem != null) {
                        tabItem.setUnReadVisible(flag);
                        return;
                    }
                    return;
                }
                return;
            default:
                HeaderLoadingView headerLoadingView = (HeaderLoadingView) target;
                int unusedHeaderValue = HeaderLoadingView.INITIAL_VALUE;
                View view = headerLoadingView.noMoreContainer;
                // Both views must exist; if either is null, neither visibility changes.
                if (view != null && headerLoadingView.loadingView != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE. A true flag shows the no-more view and
                    // hides the loading view, and false does the reverse.
                    view.setVisibility(flag ? 0 : 8);
                    headerLoadingView.loadingView.setVisibility(flag ? 8 : 0);
                    return;
                }
                return;
        }
    }
}
