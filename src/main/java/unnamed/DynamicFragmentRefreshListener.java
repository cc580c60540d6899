/*
 * Connects a refresh layout's pull-to-refresh and load-more gestures to the DynamicFragment's view
 * model. Each call passes the fragment's current feed type.
 */
package unnamed;

import chat.bithouse.kachi.dynamic.DynamicFragment;
import chat.bithouse.kachi.dynamic.vm.DynamicVM;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class DynamicFragmentRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final DynamicFragment fragment;

    public DynamicFragmentRefreshListener(DynamicFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        DynamicFragment fragment = this.fragment;
        String feedType = fragment.feedType;
        DynamicVM vm = fragment.dynamicVM;
        // If the fragment has no view model yet, the gesture does nothing here. The layout's own
        // refresh state is not touched in either case.
        if (vm != null) {
            vm.refreshDynamics(feedType, true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        DynamicFragment fragment = this.fragment;
        // The feed type and view model are read when the gesture fires, so a changed feed type
        // applies to the next page loaded.
        DynamicVM vm = fragment.dynamicVM;
        if (vm != null) {
            vm.loadMoreDynamics(fragment.feedType);
        }
    }
}
