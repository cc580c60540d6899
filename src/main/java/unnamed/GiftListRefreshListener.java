/*
 * Connects the pull-to-refresh and load-more gestures of a SmartRefreshLayout to the gift list
 * fragment. The same instance can be registered for both listeners, and neither handler uses the
 * layout argument it receives.
 */
package unnamed;

import chat.bithouse.kachi.room.view.giftonline.GiftOnlineListFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class GiftListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final GiftOnlineListFragment fragment;

    public GiftListRefreshListener(GiftOnlineListFragment giftOnlineListFragment) {
        this.fragment = giftOnlineListFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pulling down asks the fragment to reload from the start.
        this.fragment.refresh();
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        // Reaching the bottom asks the fragment for the next page.
        this.fragment.loadMore();
    }
}
