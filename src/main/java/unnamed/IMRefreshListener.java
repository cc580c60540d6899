/*
 * Connects a SmartRefreshLayout to the IM message fragment: a pull-to-refresh calls the fragment's
 * refresh method, and a load-more gesture calls the static loadMore helper with the fragment. All
 * paging state stays in the fragment.
 */
package unnamed;

import chat.bithouse.kachi.main.message.fragment.IMMessageSubBaseFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class IMRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final IMMessageSubBaseFragment fragment;

    public IMRefreshListener(IMMessageSubBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        IMMessageSubBaseFragment.loadMore(fragment);
    }
}
