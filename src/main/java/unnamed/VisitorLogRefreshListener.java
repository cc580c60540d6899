/*
 * Wires a refresh layout to a visitor log fragment. Pull-to-refresh reloads through the fragment's
 * requestPage. Load more asks the fragment's view model for the next page of whichever log the
 * fragment shows.
 */
package unnamed;

import chat.bithouse.kachi.main.my.visitor.fragment.VisitorLogListFragment;
import chat.bithouse.kachi.main.my.visitor.vm.VisitorLogVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class VisitorLogRefreshListener implements OnRefreshListener, OnLoadMoreListener
{
    public final VisitorLogListFragment fragment;
    
    public VisitorLogRefreshListener(final VisitorLogListFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // No null check happens here, unlike load more, which checks the view model first.
        this.fragment.requestPage();
    }
    
    @Override
    public void onLoadMore(final RefreshLayout smartRefreshLayout) {
        // listType 1 pages the visitor log and any other value pages the user's own visitor log,
        // as requestPage loads them; nothing happens while viewModel is null.
        if (this.fragment.getListType() == 1) {
            // The view model is read again on each call, so one set after this listener is
            // registered is still used.
            final VisitorLogVM viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                viewModel.getMoreVisitorLogList();
            }
        }
        else {
            final VisitorLogVM viewModel2 = this.fragment.viewModel;
            if (viewModel2 != null) {
                viewModel2.getMoreMyVisitorLogList();
            }
        }
    }
}
