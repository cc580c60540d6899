/*
 * Turns refresh and load-more gestures into view-model fetches of dynamic messages. The fragment's
 * numeric filter type is translated into the filter string that both calls need, and passed along
 * with the fragment's session id.
 */
package unnamed;

import chat.bithouse.kachi.dynamic.fragment.DynamicMessageFragment;
import chat.bithouse.kachi.dynamic.vm.DynamicMessageVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class DynamicMessageRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final DynamicMessageFragment fragment;

    public DynamicMessageRefreshListener(DynamicMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        DynamicMessageVM vm = fragment.viewModel;
        // When the view model is null, the gesture triggers no fetch.
        if (vm != null) {
            byte filterType = fragment.getFilterType();
            // The mapping is 1 to all, 2 to like, 3 to comment and 4 to gift, and any other value
            // falls back to all. onLoadMore repeats this mapping, so both must change together.
            String filter = filterType == 1 ? "all" : filterType == 2 ? "like" : filterType == 3 ? "comment" : filterType == 4 ? "gift" : "all";
            vm.getDynamicMessage(filter, fragment.getSessionId());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        DynamicMessageVM vm = fragment.viewModel;
        if (vm != null) {
            byte filterType = fragment.getFilterType();
            String filter = filterType == 1 ? "all" : filterType == 2 ? "like" : filterType == 3 ? "comment" : filterType == 4 ? "gift" : "all";
            vm.getMoreDynamicMessage(filter, fragment.getSessionId());
        }
    }
}
